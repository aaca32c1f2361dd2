// Stand-in for kotlinx.coroutines' send channel under the short name its callers write; j hands on
// to the served library's trySend.
package kotlinx.coroutines.channels

interface s : SendChannel<Any?> {
    fun j(element: Any?): Any? = trySend(element)
}
