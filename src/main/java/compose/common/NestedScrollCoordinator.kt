package compose.common

import androidx.compose.foundation.gestures.E0
import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.ui.geometry.c
import kotlinx.coroutines.launch

/**
 * NestedScrollCoordinator - Implements NestedScrollConnection for
 * coordinating nested scrolling between parent and child lists.
 *
 * This class intercepts scroll events at the "pre" and "post" phases
 * and decides which scrollable (parent or child) should consume them based
 * on the scroll direction and the parent's child-scroll flag.
 *
 * @property childScrollableState The child list's scroll state.
 * @property parentScrollState The parent list's scroll state.
 * @property coroutineScope     The coroutine scope for launching scroll
 * delta suspend calls.
 */
internal class NestedScrollCoordinator(
    private val childScrollableState: y,
    private val parentScrollState: PagerScrollState,
    private val coroutineScope: io.ktor.http.cio.a
) : androidx.compose.ui.input.nestedscroll.a {
    /**
     * Called before the parent or child scrolls, allowing interception.
     * Determines whether the parent or child list should handle the scroll
     * based on scroll direction and the parent's child-scroll flag.
     */
    override fun K(source: Int, available: Long): Long {
        // Only the vertical component is read; any horizontal part of the offer is never consumed
        // here.
        val deltaY = c.f(available)
        val isUpward = deltaY < 0.0f
        val isDownward = deltaY > 0.0f
        // The flag is read on every call, so a change takes effect on the next scroll event.
        val childScrollEnabled = parentScrollState.childScrollEnabled.a()
        if (childScrollEnabled) {
            if (isUpward) {
                // Upward while the parent can't scroll by d() -> give to child
                if (!parentScrollState.d()) {
                    // The scroll is launched rather than awaited, so it runs after this method
                    // returns; the sign is flipped before it is passed on.
                    launchScrollBy(childScrollableState, -deltaY)
                    // Reporting the whole vertical delta as consumed stops the remainder from
                    // reaching other scrollables in this phase.
                    return c.a(0.0f, 3, available)
                }
            }
            if (isDownward) {
                // Downward while the child can scroll by b() -> give to child
                if (childScrollableState.b()) {
                    launchScrollBy(childScrollableState, -deltaY)
                    return c.a(0.0f, 3, available)
                }
            }
        } else {
            // With the flag off, the child is never driven from this method; only the parent is
            // moved.
            if (isUpward) {
                // Upward while the parent can scroll by d() -> give to parent
                if (parentScrollState.d()) {
                    launchScrollBy(parentScrollState, -deltaY)
                    return c.a(0.0f, 3, available)
                }
            }
            if (isDownward) {
                // Downward while the child can't scroll by b() but the parent can -> give to parent
                if (!childScrollableState.b() && parentScrollState.b()) {
                    launchScrollBy(parentScrollState, -deltaY)
                    return c.a(0.0f, 3, available)
                }
            }
        }
        // Zero means nothing consumed, so the event goes through untouched when no branch matched,
        // including a zero delta.
        return 0L
    }

    /**
     * Launches a coroutine that performs a delta scroll on the given
     * scrollable state.
     */
    fun launchScrollBy(scrollable: E0, delta: Float) {
        // Each call starts its own coroutine, so fast events can queue several scrolls that run in
        // launch order.
        coroutineScope.launch { ScrollDeltaSuspend(scrollable, delta).invoke(this) }
    }

    /**
     * Called after the parent or child scrolls. While the parent's
     * child-scroll flag is set, the remaining delta is handed to the child.
     */
    override fun m0(source: Int, consumed: Long, available: Long): Long {
        val deltaY = c.f(available)
        val isUpward = deltaY < 0.0f
        val childAtEnd = childScrollableState.d()
        val childAtTop = childScrollableState.b()
        val childScrollEnabled = parentScrollState.childScrollEnabled.a()
        if (childScrollEnabled) {
            // When the flag is off, nothing is consumed here whatever the child's state.
            if (isUpward && childAtEnd) {
                launchScrollBy(childScrollableState, -deltaY)
                return c.a(0.0f, 3, available)
            }
            // A zero delta counts as not upward, so it can take this branch when b() is true.
            if (!isUpward && childAtTop) {
                launchScrollBy(childScrollableState, -deltaY)
                return c.a(0.0f, 3, available)
            }
        }
        return 0L
    }
}
