// Type-only stand-in (with the members the lowered code calls) for Ktor's HttpRequest under the
// short name the shrinker gave it (io.ktor.client.request.b): url.a its host, a() its headers.
// The code that reads it is the app's response-exception handler in a lambda hub
// (androidx.paging.l kind 2), which never runs here: the app's client is the served Ktor.
package io.ktor.client.request

import io.ktor.http.Headers

class b(@JvmField val url: Url, private val headers: Headers) {
    fun a(): Headers = headers

    class Url(@JvmField val a: String)
}
