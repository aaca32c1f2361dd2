// Type-only stand-in (with the members the lowered code calls) for a Ktor internal under the short
// name the shrinker gave it; the code that uses it is Ktor's own code merged into an app lambda hub
// (unnamed.SwitchedFunction1), which never runs here: the app's client is the served Ktor.
// Y.a makes the socket-timeout exception of a request (request.d its data).
package io.ktor.client.plugins

object Y {
    /**
     * The message leaves out the socket timeout that Ktor's own message adds.
     */
    @JvmStatic fun a(request: io.ktor.client.request.d, cause: Throwable?): Throwable =
        java.net.SocketTimeoutException("Socket timeout has expired [url=" + request.url + "]").apply { initCause(cause) }
}
