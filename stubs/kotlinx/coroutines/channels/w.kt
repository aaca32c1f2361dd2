// Stand-in for kotlinx.coroutines' SendChannel under the short name the start-up hub forwards
// into (w); o hands on to the served library's send.
package kotlinx.coroutines.channels

interface w<E> : SendChannel<E> {
    suspend fun o(element: E) = send(element)
}
