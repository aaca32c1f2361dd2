// Stand-in for Compose foundation's ScrollableState (short name E0): a is isScrollInProgress, b
// canScrollBackward, c scroll(priority, block), d canScrollForward, e dispatchRawDelta.
package androidx.compose.foundation.gestures

import androidx.compose.foundation.r0

interface E0 {
    fun a(): Boolean

    fun b(): Boolean

    fun c(priority: r0, block: kotlin.jvm.functions.n, continuation: kotlin.coroutines.Continuation<*>): Any?

    fun d(): Boolean

    fun e(delta: Float): Float
}
