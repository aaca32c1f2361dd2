// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// p is ByteReadChannel (a type only); m a ByteWriteChannel: l() whether it is closed, a(cause) closes it.
package io.ktor.utils.io

interface p

interface m {
    fun l(): Boolean

    fun a(cause: Throwable?): Boolean
}
