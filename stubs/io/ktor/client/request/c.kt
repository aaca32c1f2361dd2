// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// request.c is HttpRequestBuilder: e its execution job.
package io.ktor.client.request

class c {
    @JvmField var e: kotlinx.coroutines.i0? = null
}
