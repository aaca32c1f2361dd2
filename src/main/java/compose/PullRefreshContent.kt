/*
 * Chooses what a page shows from its refresh load state. Loading goes to a.B, and NotLoading with
 * items goes to a staggered grid. NotLoading with no items, Error, or no state at all show a
 * placeholder that is given a PlaceholderAction. The grid item lambda and the placeholder action
 * are kept through composer.I and composer.d0, and each is rebuilt only when a change check fires
 * or the slot holds the l.a sentinel. Most constructor values are only forwarded to
 * StaggeredGridItems or PlaceholderAction.
 */
package compose

import androidx.compose.material3.r2
import compose.Mine.MineSection as MineTab
import compose.utils.PagingItems
import utils.RefreshHelper

/**
 * pagingItems is null when the tab had no flow. gridStates is indexed by pageIndex, so it needs an
 * entry for every page.
 */
class PullRefreshContent(
    val pagingItems: PagingItems?,
    val gridStates: ArrayList<*>,
    val pageIndex: Int,
    val tab: MineTab,
    val gridContent: Function3<*, *, *, *>,
    val onItemClick: Function1<*, *>,
    val keyProvider: io.ktor.http.cio.a,
    val headerContent: Function3<*, *, *, *>,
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
    val pageKeys: List<*>,
    val onDismiss: Function0<*>,
) : (androidx.compose.foundation.layout.u, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        receiver: androidx.compose.foundation.layout.u,
        composer: androidx.compose.runtime.p,
        changed: Int,
    ) {
        // The mask result is compared with 16 before composer.z() is consulted. Changed 0x10
        // passes the mask, while 0x11 or 0x01 always render. When both tests hold, only
        // composer.N() runs and nothing below is built.
        if (changed and 0x11 == 16 && composer.z()) {
            composer.N()
        } else {
            val items = pagingItems
            val loadState = items?.loadStates()?.refresh
            if (loadState is androidx.paging.LoadState.Loading) {
                composer.T(-1310785334)
                com.meituan.privacy.a.B(0, composer)
                composer.p(false)
            } else {
                val emptySlot = androidx.compose.runtime.l.a
                if (loadState is androidx.paging.LoadState.NotLoading) {
                    // Each T call in this method is matched by a p(false) on every path, the
                    // throwing one included, so new branches must keep them paired.
                    composer.T(-1310207060)
                    // The !! cannot fail here, because a non-null NotLoading state could only come
                    // from a non-null items.
                    if (items!!.itemCount() > 0) {
                        composer.T(-1310126584)
                        val modifier = androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0f)
                        val gridState = gridStates[pageIndex] as androidx.compose.foundation.lazy.staggeredgrid.y
                        val columns = androidx.compose.foundation.lazy.staggeredgrid.A(2)
                        val horizontalPadding = 6f
                        val insets = androidx.compose.foundation.layout.W.e(composer)
                        val density = composer.k(androidx.compose.ui.platform.m0.f) as androidx.compose.ui.unit.b
                        // Bottom padding leaves room for the system inset below the grid.
                        val bottomPadding = insets.l.c(density) + horizontalPadding
                        val contentPadding = androidx.compose.foundation.layout.k0(
                            horizontalPadding,
                            8f,
                            horizontalPadding,
                            bottomPadding,
                        )
                        val itemSpacing = 4f
                        val arrangement = androidx.compose.foundation.layout.k.g(5f)
                        composer.T(2035980625)
                        // These sixteen checks match the sixteen values passed to
                        // StaggeredGridItems, so a rebuilt lambda never holds an old one, and any
                        // new argument needs its own check. The constructor takes them in a
                        // different order from this class's fields, so positions must be kept when
                        // editing.
                        val invalid = composer.h(items) or composer.f(tab) or composer.f(gridContent) or
                            composer.d(pageIndex) or composer.f(onItemClick) or composer.h(keyProvider) or
                            composer.h(headerContent) or composer.f(pullRefreshState) or composer.h(refreshHelper) or
                            composer.f(onRefresh) or composer.f(onLoadMore) or composer.f(onError) or
                            composer.f(enterTransition) or composer.h(exitTransition) or composer.f(onPageSelected) or
                            composer.f(onScroll)
                        var gridItems = composer.I()
                        if (invalid || gridItems === emptySlot) {
                            val content = StaggeredGridItems(
                                pageIndex,
                                exitTransition,
                                enterTransition,
                                pullRefreshState,
                                tab,
                                items,
                                keyProvider,
                                onLoadMore,
                                onItemClick,
                                onRefresh,
                                onError,
                                onPageSelected,
                                onScroll,
                                gridContent,
                                headerContent,
                                refreshHelper,
                            )
                            composer.d0(content)
                            gridItems = content
                        }
                        val gridItemsContent = gridItems as Function1<*, *>
                        composer.p(false)
                        // Arguments are positional: the A(2) columns, the modifier, this page's
                        // grid state, the padding, the 4 spacing, the 5 arrangement, and then the
                        // remembered item lambda.
                        com.xiaomi.mipush.sdk.t.b(
                            columns,
                            modifier,
                            gridState,
                            contentPadding,
                            itemSpacing,
                            arrangement,
                            null,
                            false,
                            gridItemsContent,
                            composer,
                            1770032,
                            400,
                        )
                        composer.p(false)
                    } else {
                        // An empty list gets a PlaceholderAction with 0 as its last argument. Its
                        // remember checks cover the six values that action captures.
                        composer.T(-1298002453)
                        composer.T(2036341160)
                        val invalid = composer.f(tab) or composer.f(onRetry) or composer.h(keyProvider) or
                            composer.f(pagerState) or composer.h(pageKeys) or composer.f(onDismiss)
                        var action = composer.I()
                        if (invalid || action === emptySlot) {
                            val placeholderAction = PlaceholderAction(tab, onRetry, keyProvider, onDismiss, pagerState, pageKeys, 0)
                            composer.d0(placeholderAction)
                            action = placeholderAction
                        }
                        val onAction = action as Function0<*>
                        composer.p(false)
                        org.koin.core.instance.c.b(tab, onAction, composer, 0)
                        composer.p(false)
                    }
                    composer.p(false)
                } else {
                    // This branch is reached for Error, or for a null state, which means
                    // pagingItems was null. Any other state closes its group and throws.
                    if (loadState !is androidx.paging.LoadState.Error && loadState != null) {
                        composer.T(2035938342)
                        composer.p(false)
                        throw androidx.fragment.app.E(0)
                    }
                    composer.T(-1296839953)
                    composer.T(2036378540)
                    val invalid = composer.f(tab) or composer.f(onRetry) or composer.h(keyProvider) or
                        composer.f(pagerState) or composer.h(pageKeys) or composer.f(onDismiss)
                    var action = composer.I()
                    if (invalid || action === emptySlot) {
                        // This matches the empty-list branch, except that it uses its own group
                        // key and passes 1 instead of 0 as the last argument.
                        val placeholderAction = PlaceholderAction(tab, onRetry, keyProvider, onDismiss, pagerState, pageKeys, 1)
                        composer.d0(placeholderAction)
                        action = placeholderAction
                    }
                    val onAction = action as Function0<*>
                    composer.p(false)
                    org.koin.core.instance.c.b(tab, onAction, composer, 0)
                    composer.p(false)
                }
            }
        }
    }
}
