// Stand-in for Compose foundation's DefaultScrollableState (short name t): the deltas go to the
// caller's onDelta, which answers how much it consumed; scroll runs the block with a scroll scope
// whose scrollBy dispatches the same way.
package androidx.compose.foundation.gestures

import androidx.compose.foundation.r0

class t(private val onDelta: Function1<*, *>) : E0 {
    private var scrolling = false

    /** The scope a scroll block runs in: scrollBy(delta) gives the consumed part. */
    inner class Scope {
        fun scrollBy(delta: Float): Float = e(delta)
    }

    override fun a(): Boolean = scrolling

    override fun b(): Boolean = true

    /**
     * Priority ignored here; Compose first cancels a running lower-priority scroll.
     */
    override fun c(priority: r0, block: kotlin.jvm.functions.n, continuation: kotlin.coroutines.Continuation<*>): Any? {
        scrolling = true
        try {
            return block.n(Scope(), continuation)
        } finally {
            scrolling = false
        }
    }

    override fun d(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun e(delta: Float): Float = (onDelta as Function1<Float, Float>).invoke(delta)
}
