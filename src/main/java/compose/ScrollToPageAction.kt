package compose

/**
 * 将 Pager 滚到[pageIndex]
 *
 * @param pageIndex 目标页数
 */
suspend fun ScrollToPageAction(pagerState: androidx.compose.foundation.pager.d, pageIndex: Int) {
    // Scrolls with an animation spec built by d.p(7, null).
    pagerState.f(pageIndex, androidx.compose.animation.core.d.p(7, null))
}
