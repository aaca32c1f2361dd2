package com.meituan.android.common.locate.repo.request

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The gallery's collapsing header over its tab row and pages, which the gallery screen imports from
 * here and the first commit holds nowhere; written from that call as a plain column: the header,
 * the tab row, then the pages. It does not collapse, so onHeaderScroll is never called.
 */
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
    Column(modifier) {
        header()
        tabRow()
        pages()
    }
}
