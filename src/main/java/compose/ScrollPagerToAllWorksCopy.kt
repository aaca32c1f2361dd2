/*
 * Suspending action that looks up MineSection.AllWorks in tabs and hands that index and pagerState
 * to I.r; indexOf yields -1 when missing.
 */
package compose

import androidx.compose.foundation.pager.I
import androidx.compose.foundation.pager.d
import compose.Mine.MineSection
import kotlinx.coroutines.CoroutineScope

class ScrollPagerToAllWorksCopy(val pagerState: d, val tabs: List<MineSection>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = tabs.indexOf(MineSection.AllWorks)
        I.r(pagerState, index)
    }
}
