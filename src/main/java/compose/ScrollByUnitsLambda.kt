/*
 * Suspend block passing scrollState and the negated o.c(distance) to s0.f, identical to
 * ScrollByOffsetLambda; the scope is unused.
 */
package compose

import compose.common.PagerScrollState as ScrollController

class ScrollByUnitsLambda(
    val scrollState: ScrollController,
    val distance: Long,
) : suspend (kotlinx.coroutines.C) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.C) {
        androidx.compose.foundation.gestures.s0.f(scrollState, -androidx.compose.ui.unit.o.c(distance))
    }
}
