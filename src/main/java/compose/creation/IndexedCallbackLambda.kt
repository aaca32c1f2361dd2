package compose.creation

/**
 * A click that hands its item's index on to a callback (ComposeRouteLambda's creator cells), which
 * its caller names and no file holds, written from that call.
 */
class IndexedCallbackLambda(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val callback: Function1<*, *>,
) : () -> Any? {
    /**
     * The index is fixed when the click is built. kind is never read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (callback as Function1<Any?, Any?>).invoke(index)
}
