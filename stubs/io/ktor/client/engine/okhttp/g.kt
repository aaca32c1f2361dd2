// Type-only stand-in (with the members the lowered code calls) for a Ktor internal under the short
// name the shrinker gave it; the code that uses it is Ktor's own code merged into an app lambda hub
// (unnamed.SwitchedFunction0), which never runs here: the app's client is the served Ktor.
// okhttp.g is the engine's body writer block for a write-channel content; it writes nothing here.
package io.ktor.client.engine.okhttp

class g(@JvmField val content: io.ktor.http.content.f, @JvmField val continuation: Any?)
