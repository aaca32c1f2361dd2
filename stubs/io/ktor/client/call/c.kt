// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// call.c is HttpClientCall: c (e()) its response, d() its request, whose A() is its method.
package io.ktor.client.call

class c(@JvmField var c: io.ktor.client.statement.b, private val request: Request) {
    fun e(): io.ktor.client.statement.b = c

    fun d(): Request = request

    class Request(private val method: Any?) {
        fun A(): Any? = method
    }
}
