/*
 * Suspends while collecting a flow built by m.m over d.X applied to a PagerStateGetter on
 * pagerState. Each value goes to a collector made from items and eventHandler.
 */
package compose

import kotlinx.coroutines.CoroutineScope
import utils.StatisticsReporter as EventHandler

class PagerCollector(val pagerState: androidx.compose.foundation.pager.d, val items: List<Any?>, val eventHandler: EventHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tempCollectedImagesJson = kotlinx.coroutines.flow.m.m(androidx.compose.runtime.d.X(PagerStateGetter(pagerState, 0)))
        tempCollectedImagesJson.collect(androidx.compose.foundation.interaction.f(11, items, eventHandler))
    }
}
