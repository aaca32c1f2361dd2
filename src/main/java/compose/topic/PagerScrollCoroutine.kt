/*
 * Derives a page value from the target tab via c.u and hands it, with the pager state, to I.r.
 */
package compose.topic

import androidx.compose.foundation.pager.I
import androidx.compose.foundation.pager.d
import compose.gallery.GalleryTab

/**
 * Pager滚动辅助函数
 */
suspend fun PagerScrollCoroutine(
    pagerState: d,
    target: GalleryTab
) {
    val page = com.sankuai.meituan.kernel.net.tunnel.c.u(target)
    I.r(pagerState, page)
}
