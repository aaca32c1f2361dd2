// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// d is HttpClientConfig: g whether a non-2xx response throws (expectSuccess).
package io.ktor.client

class d(@JvmField val g: Boolean)
