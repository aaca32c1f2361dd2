// Stand-in for kotlinx.coroutines' BufferedChannel under the short name the start-up hub signals
// (e); j hands on to the served library's send.
package kotlinx.coroutines.channels

interface e<E> : Channel<E> {
    suspend fun j(element: E) = send(element)
}
