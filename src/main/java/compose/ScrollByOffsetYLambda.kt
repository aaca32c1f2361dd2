/*
 * Suspend block passing scrollState and the negated geometry.c.f(distance) to s0.f, the same code
 * as the X variant; scope unused.
 */
package compose

import compose.common.PagerScrollState as ScrollController

class ScrollByOffsetYLambda(
    val scrollState: ScrollController,
    val distance: Long,
) : suspend (kotlinx.coroutines.C) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.C) {
        androidx.compose.foundation.gestures.s0.f(scrollState, -androidx.compose.ui.geometry.c.f(distance))
    }
}
