/*
 * After 300 ms, clears the loading flag and maps the params to a FeedCategory. It seeds the view
 * model's page counters and starts the first load in viewModelScope. It then forwards every pager
 * page change to the view model. That final collect suspends for as long as the calling coroutine
 * lives, so no code placed after it would run.
 */
package compose.gallery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.sankuai.meituan.kernel.net.tunnel.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repositories.FeedCategory
import repositories.GalleryWork
import viewmodels.ListViewModel

suspend fun CoroutineScope.GalleryInitRoutine(
    params: GalleryWork,
    viewModel: ListViewModel,
    loadingState: MutableState<Boolean>,
    pagerState: PagerState
) {
    // 等待 300ms 后关闭加载状态
    delay(300)
    loadingState.value = false
    // This return comes before the load and the collector, so on the FOLLOW tab nothing is loaded
    // and page changes are not forwarded.
    if (c.t(params.tabIndex) == FeedTab.FOLLOW) {
        // 关注 tab 不需要继续下一步
        return
    }
    // tabShort 为负时按 tabIndex 取分类
    val categoryType = if (params.tabShort < 0) params.tabIndex else params.tabShort
    // Example: tabShort -1 with tabIndex 1 gives HOT, tabShort 6 gives LikedWorks, and 9 falls
    // back to NEW.
    val initialCategory = when (categoryType) {
        0 -> FeedCategory.NEW
        1 -> FeedCategory.HOT
        2 -> FeedCategory.FOLLOW
        3 -> FeedCategory.SAME_WORK_FLOW
        4 -> FeedCategory.AllWorks
        5 -> FeedCategory.PublicWorks
        6 -> FeedCategory.LikedWorks
        7 -> FeedCategory.PERSONAL
        else -> FeedCategory.NEW
    }
    val initialTopicId = params.topicId
    val initialSkuId = params.skuId
    val initialId = params.id
    // A negative pageNum is raised to 0, so remainingPages is always at least -1.
    val initialPageNum = params.pageNum.coerceAtLeast(0)
    viewModel.pageIndex = initialPageNum
    viewModel.remainingPages = initialPageNum - 1
    // 初始化
    viewModel.viewModelScope.launch {
        viewModel.loadPage(
            initialCategory,
            initialTopicId,
            initialSkuId,
            params.authorId,
            initialId
        )
    }
    snapshotFlow { pagerState.currentPage }.collect { page ->
        viewModel.onPageChanged(page, params)
    }
}
