package com.meituan.android.common.locate.repo.request

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The gallery's collapsing header over its tab row and pages, which the gallery screen imports from
 * here and the first commit holds nowhere; written from that call as a plain column: the header,
 * the tab row, then the pages. It does not collapse, so onHeaderScroll is never called.
 */
/** The topic page's paged layout (a.a as TopicScreen calls it): the header, the tab row, the current page (its content reads the pager), then the bottom bar. */
@Suppress("UNCHECKED_CAST")
@Composable
fun pagedLayout(modifier: Modifier, header: Function2<*, *, *>, tabs: Function2<*, *, *>, pagerState: PagerState,
                page: Function2<*, *, *>, bottomBar: Function0<*>) = Column(modifier) {
    // Each slot gets this column's composer and a changed mask of 0. The call order is the
    // on-screen order, top to bottom.
    val composer = androidx.compose.runtime.currentComposer()
    (header as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    (tabs as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    (page as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    // bottomBar is called without the composer.
    bottomBar.invoke()
}

@Composable
fun <T> CollapsingTabLayout(
    modifier: Modifier,
    containerHeight: Dp,
    header: () -> Unit,
    tabRow: () -> Unit,
    scrollStates: Map<T, *>,
    isSelected: (T) -> Boolean,
    pagerState: PagerState,
    pages: () -> Unit,
    onHeaderScroll: (Int, Float) -> Unit
) {
    // containerHeight, scrollStates, isSelected and pagerState are not read. The column has a
    // fixed order and never collapses.
    Column(modifier) {
        header()
        tabRow()
        pages()
    }
}
