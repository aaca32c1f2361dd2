package compose.common

import androidx.compose.ui.unit.b
import androidx.compose.ui.unit.e
import kotlinx.coroutines.CoroutineScope

/**
 * OffsetReportingCoroutine - Reports the max page and the current page
 * of [scrollState], converted to Dp, to the callback.
 *
 * @property callback    The callback receiving (max page, current page) in Dp.
 * @property density     The Density instance.
 * @property scrollState The scroll state whose pages are read.
 */
internal class OffsetReportingCoroutine(
    private val callback: (e, e) -> Unit,
    private val density: b,
    private val scrollState: PagerScrollState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both values are read when the coroutine runs, not when it is created.
        val maxPageSize = density.N(scrollState.maxPage.i())
        val maxPageSizeDp = e(maxPageSize)
        val currentPageSizeDp = density.N(scrollState.currentPage.i())
        val currentPageSizeDpObj = e(currentPageSizeDp)
        // The max page comes first and the current page second.
        callback(maxPageSizeDp, currentPageSizeDpObj)
    }

}
