// Type-only stand-in (with the members the lowered code calls) for a Ktor internal under the short
// name the shrinker gave it; the code that uses it is Ktor's own code merged into an app lambda hub
// (unnamed.SwitchedFunction1), which never runs here: the app's client is the served Ktor.
// request.d is HttpRequestData: url its address.
package io.ktor.client.request

class d(@JvmField val url: String)
