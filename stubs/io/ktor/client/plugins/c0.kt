// Type-only stand-in (with the members the lowered code calls) for Ktor's ClientRequestException
// under the short name the shrinker gave it (io.ktor.client.plugins.c0): a is its response, whose
// g is the status. The code that reads it is the app's response-exception handler in a lambda hub
// (androidx.paging.l kind 2), installed on the config stand-in plugins.s, which never runs here:
// the app's client is the served Ktor.
package io.ktor.client.plugins

import io.ktor.http.HttpStatusCode

class c0(@JvmField val a: Response) : IllegalStateException() {
    class Response(private val status: HttpStatusCode) {
        fun g(): HttpStatusCode = status
    }
}
