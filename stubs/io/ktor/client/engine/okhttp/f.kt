// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own plugin code merged into an
// app lambda hub (unnamed.SwitchFunction1), which never runs here: the app's client is the served Ktor.
// okhttp.f is the OkHttp engine: close ends it.
package io.ktor.client.engine.okhttp

class f : java.io.Closeable {
    override fun close() = Unit
}
