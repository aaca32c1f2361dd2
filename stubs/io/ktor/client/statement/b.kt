// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// statement.b is HttpResponse; statement.c the response container (a the expected type, b the body).
package io.ktor.client.statement

open class b

class c(@JvmField val a: io.ktor.util.reflect.a, @JvmField val b: Any?)
