// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// A.b validates a response with the given validators; M is HttpRedirect (a_3 the methods it
// follows, a follows a redirect and gives the final call); N.a the client's logger (g traces).
package io.ktor.client.plugins

import kotlin.coroutines.Continuation

object A {
    @JvmStatic fun b(validators: List<*>, response: io.ktor.client.statement.b, continuation: Continuation<Any?>): Any? = Unit
}

object M {
    /**
     * Empty here, while Ktor's HttpRedirect follows redirects for GET and HEAD.
     */
    @JvmField val a_3: Set<Any?> = emptySet()

    @JvmStatic fun a(sender: io.ktor.client.plugins.api.h, request: io.ktor.client.request.c, call: io.ktor.client.call.c,
                     client: io.ktor.client.c, continuation: Continuation<Any?>): Any? = call
}

object N {
    @JvmField val a = Logger()

    class Logger {
        fun g(message: String) = Unit
    }
}
