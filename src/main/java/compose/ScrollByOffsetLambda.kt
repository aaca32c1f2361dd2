/*
 * Suspend block that passes scrollState and the negation of o.c(distance) to s0.f when run; the
 * scope argument goes unused.
 */
package compose

import compose.common.PagerScrollState as ScrollController

class ScrollByOffsetLambda(
    val scrollState: ScrollController,
    val distance: Long,
) : suspend (kotlinx.coroutines.C) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.C) {
        androidx.compose.foundation.gestures.s0.f(scrollState, -androidx.compose.ui.unit.o.c(distance))
    }
}
