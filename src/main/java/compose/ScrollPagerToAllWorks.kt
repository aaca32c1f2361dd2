/*
 * Suspending pager action that finds MineSection.AllWorks in tabs and passes its index with
 * pagerState to I.r; an absent entry gives -1.
 */
package compose

import androidx.compose.foundation.pager.I
import androidx.compose.foundation.pager.d
import compose.Mine.MineSection
import kotlinx.coroutines.CoroutineScope

class ScrollPagerToAllWorks(val pagerState: d, val tabs: List<MineSection>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = tabs.indexOf(MineSection.AllWorks)
        I.r(pagerState, index)
    }
}
