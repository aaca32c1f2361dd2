/*
 * Renders one pager page for the tab at the given index. It takes that tab's flow from
 * MinePagingState, collects it into PagingItems, and hands PullRefreshContent to the material3
 * pull-to-refresh call. Two objects are kept across calls through content.I and content.d0: a
 * PageRefreshEffect passed with the computed refreshing flag, and a PullRefreshAction used as the
 * pull callback. Each is rebuilt only when its change checks fire or the slot still holds the l.a
 * sentinel.
 */
package compose

import androidx.compose.material3.r2
import compose.Mine.MineSection as MineTab
import compose.utils.PagingItems
import compose.utils.PagingItemsCollector
import utils.RefreshHelper
import viewmodels.MinePagingState
import viewmodels.MineUiState

/**
 * One instance serves as the page lambda, and invoke runs once per page index. tabs and
 * pageEnabled are read at that index here, and pagingStates is read at it inside
 * PullRefreshContent.
 */
class PagerPageContent(
    val tabs: List<*>,
    val viewModelState: MineUiState,
    val pageEnabled: List<*>,
    val pageOwner: io.ktor.http.cio.a,
    val pagingStates: ArrayList<*>,
    val pageBuilder: Function3<*, *, *, *>,
    val onPageChange: Function1<*, *>,
    val headerBuilder: Function3<*, *, *, *>,
    val pullRefreshState: r2,
    val refreshHelper: RefreshHelper,
    val onRefresh: Function1<*, *>,
    val onLoadMore: Function0<*>,
    val onError: Function1<*, *>,
    val enterTransition: androidx.compose.animation.w0,
    val exitTransition: androidx.compose.animation.o,
    val onPageSelected: Function1<*, *>,
    val onScroll: Function1<*, *>,
    val onRetry: Function0<*>,
    val pagerState: androidx.compose.foundation.pager.d,
    val onDismiss: Function0<*>,
) : (androidx.compose.foundation.pager.B, Int, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        pager: androidx.compose.foundation.pager.B,
        page: Int,
        content: androidx.compose.runtime.p,
        changed: Int,
    ) {
        val tab = tabs[page] as MineTab
        // This cast assumes the UI state is MinePagingState. A tab with no flow gives null
        // pagingItems, and the content then shows the placeholder.
        // Each tab's value gives its flow (MineViewModel keeps them as functions).
        val flow = (((viewModelState as MinePagingState).flows as Map<*, *>)[tab] as (() -> kotlinx.coroutines.flow.Flow<*>)?)?.invoke()
        val pagingItems: PagingItems?
        when (tab.ordinal) {
            0 -> {
                content.T(2061015597)
                pagingItems = if (flow == null) null else PagingItemsCollector.collectAsPagingItems(flow, content)
                content.p(false)
            }
            1 -> {
                content.T(2061153485)
                pagingItems = if (flow == null) null else PagingItemsCollector.collectAsPagingItems(flow, content)
                content.p(false)
            }
            2 -> {
                content.T(2061290381)
                pagingItems = if (flow == null) null else PagingItemsCollector.collectAsPagingItems(flow, content)
                content.p(false)
            }
            else -> {
                content.T(-1041897979)
                content.p(false)
                throw androidx.fragment.app.E(0)
            }
        }
        // The page only counts as refreshing while its first load is not in the loading state.
        val refreshing = if ((pageEnabled[page] as androidx.compose.runtime.Z<*>).value as Boolean) {
            pagingItems?.loadStates()?.refresh !is androidx.paging.LoadState.Loading
        } else {
            false
        }
        content.T(-1041879048)
        // These bits decide whether page counts as changed. If changed and 0x70 is 0x20, pageFlags
        // is 16 but the second test matches 32, so page counts as changed. For 0x00 or 0x40,
        // pageFlags is 48 or 112, so content.d(page) decides. For 0x10 or 0x30, page counts as
        // unchanged.
        val pageFlags = (changed and 0x70) xor 0x30
        // Boolean or runs every check without short-circuiting. Inside the parentheses,
        // content.d(page) runs only when pageFlags is above 32.
        val invalid = content.h(pageEnabled) or
            (pageFlags > 32 && content.d(page) || (changed and 0x30) == 32) or
            content.h(pagingItems) or content.h(pageOwner) or content.h(pagingStates)
        var effect = content.I()
        val emptySlot = androidx.compose.runtime.l.a
        // The effect is rebuilt when any of its five inputs changed, or on the first call while
        // the slot holds the sentinel, and it is stored with d0 before use.
        if (invalid || effect === emptySlot) {
            val refreshEffect = PageRefreshEffect(pageEnabled, page, pagingItems, pageOwner, pagingStates, null)
            content.d0(refreshEffect)
            effect = refreshEffect
        }
        val effectBlock = effect as Function2<*, *, *>
        content.p(false)
        androidx.compose.runtime.d.f(content, refreshing, effectBlock)
        val modifier = androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f)
        // Unlike refreshing, the pull call gets the raw flag, so it stays true while the first
        // load is still Loading.
        val isRefreshing = (pageEnabled[page] as androidx.compose.runtime.Z<*>).value as Boolean
        content.T(-1041837289)
        val refreshInvalid = content.h(pageOwner) or content.h(pageEnabled) or
            (pageFlags > 32 && content.d(page) || (changed and 0x30) == 32) or
            content.h(pagingItems)
        var refresh = content.I()
        if (refreshInvalid || refresh === emptySlot) {
            refresh = PullRefreshAction(pageOwner, pageEnabled, page, pagingItems)
            content.d0(refresh)
        }
        val onPullRefresh = refresh as Function0<*>
        content.p(false)
        // PullRefreshContent receives pagingStates, pageOwner and tabs under the names gridStates,
        // keyProvider and pageKeys. Its constructor is positional, so the argument order must
        // match its fields.
        androidx.compose.material3.pulltorefresh.h.a(
            isRefreshing,
            onPullRefresh,
            modifier,
            null,
            null,
            null,
            androidx.compose.runtime.internal.f.b(
                -76946537,
                PullRefreshContent(
                    pagingItems,
                    pagingStates,
                    page,
                    tab,
                    pageBuilder,
                    onPageChange,
                    pageOwner,
                    headerBuilder,
                    pullRefreshState,
                    refreshHelper,
                    onRefresh,
                    onLoadMore,
                    onError,
                    enterTransition,
                    exitTransition,
                    onPageSelected,
                    onScroll,
                    onRetry,
                    pagerState,
                    tabs,
                    onDismiss,
                ),
                content,
            ),
            content,
            1573248,
            56,
        )
    }
}
