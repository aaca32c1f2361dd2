// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// api.h is the plugins' Sender (a sends a request); api.b a plugin's scope (a its client); api.j the
// response-body transform's context.
package io.ktor.client.plugins.api

import kotlin.coroutines.Continuation

class h(@JvmField val a: Send) {
    fun interface Send {
        fun a(request: io.ktor.client.request.c, continuation: Continuation<Any?>): Any?
    }
}

class b(@JvmField val a: io.ktor.client.c)

class j
