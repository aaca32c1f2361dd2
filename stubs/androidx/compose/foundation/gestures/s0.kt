// Stand-in for Compose foundation's scrollable extensions (short name s0): f is
// ScrollableState.scrollBy, which dispatches the delta and answers the consumed part; e remembers
// an overscroll effect (the view's own overscroll), g is Modifier.scrollable: the view's vertical
// (or horizontal) drags go to the state as deltas, sign flipped when reverseDirection; d is
// awaitEachGesture: the block runs for one gesture after another until the scope is cancelled.
package androidx.compose.foundation.gestures

import android.view.MotionEvent
import androidx.compose.ui.element
import androidx.compose.ui.q

object s0 {
    @JvmStatic
    suspend fun f(state: E0, delta: Float): Float = state.e(delta)

    /** OverscrollEffect: a is its modifier, the view's own overscroll while it has content to scroll. */
    class Overscroll {
        fun a(): q = q.element { it.overScrollMode = android.view.View.OVER_SCROLL_IF_CONTENT_SCROLLS }
    }

    @JvmStatic suspend fun d(scope: androidx.compose.ui.input.pointer.E, block: suspend (androidx.compose.ui.input.pointer.E) -> Unit) {
        while (true) block(scope)
    }

    @JvmStatic fun e(composer: androidx.compose.runtime.p): Overscroll = Overscroll()

    @JvmStatic fun g(
        modifier: q, state: E0, orientation: b0, overscroll: Overscroll?, enabled: Boolean, reverseDirection: Boolean,
        flingBehavior: Any?, interactionSource: androidx.compose.foundation.interaction.m?, bringIntoView: Any?,
    ): q = if (!enabled) modifier else modifier.element { view ->
        var last = 0f
        view.setOnTouchListener { _, event ->
            val position = if (orientation == b0.Vertical) event.y else event.x
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> last = position
                // Every move goes to the state at once, with no touch slop and no fling after
                // release, unlike Compose's scrollable.
                MotionEvent.ACTION_MOVE -> {
                    val delta = position - last
                    last = position
                    state.e(if (reverseDirection) -delta else delta)
                }
            }
            false
        }
    }
}
