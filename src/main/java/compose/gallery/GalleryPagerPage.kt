/*
 * Renders one page of a pager whose page numbers are centred on Int.MAX_VALUE / 2, so it can move
 * in both directions. Pages at or after the centre read appendWorks by offset. Pages before it
 * count back from the end of prependWorks. A found work goes to b.e with the tab's origin and
 * topic; otherwise b.k is called.
 */
package compose.gallery

import androidx.compose.animation.o
import androidx.compose.animation.w0
import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sankuai.meituan.kernel.net.tunnel.b
import com.sankuai.meituan.kernel.net.tunnel.c
import repositories.GalleryWork
import viewmodels.GalleryDetailUiState
import kotlin.math.absoluteValue

@Composable
fun PagerScope.GalleryPagerPage(
    page: Int,
    loadingState: MutableState<GalleryDetailUiState>,
    modifier: j0,
    params: GalleryWork,
    visibilityScope: w0,
    enterTransition: o,
    onRetry: () -> Unit,
    onItemClick: (Int) -> Unit,
    onLoadMore: (Int) -> Unit,
    pageIndexState: MutableState<Boolean>
) {
    val state = loadingState.value
    // 以 Int.MAX_VALUE / 2 为第 0 页，负偏移从前序列表末尾倒数
    val index = page - Int.MAX_VALUE / 2
    val item = if (index >= 0)
        state.appendWorks.getOrNull(index)
    else state.prependWorks.let { return@let it.getOrNull(it.size - index.absoluteValue) }
    item?.let {
        b.e(
            modifier = modifier,
            params = it,
            origin = c.t(params.tabIndex),
            topicId = params.topicId,
            pageIndexState = pageIndexState.value,
            visibilityScope = visibilityScope.takeIf { pageIndexState.value },
            enterTransition = enterTransition.takeIf { pageIndexState.value },
            onRetry = onRetry,
            onItemClick = onItemClick,
            onLoadMore = onLoadMore,
        )
    } ?: b.k()
}
