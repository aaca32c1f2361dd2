/*
 * Chooses what the pull-to-refresh body shows from one LoadState captured at construction. The
 * options are a loading helper, an error placeholder, an empty placeholder, or a staggered grid
 * whose item content is a cached GridContentLambda. Each numbered composer.T call is paired with a
 * composer.p(false) call before the branch is left, and the NotLoading branch nests its inner pair
 * inside an outer one. topPadding and gridState are used only for the grid layout here. The
 * remaining fields pass through unchanged to GridContentLambda.
 */
package compose.topic

import androidx.compose.animation.w0
import androidx.compose.foundation.layout.W
import androidx.compose.foundation.layout.k0
import androidx.compose.foundation.layout.t0
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.material3.r2
import androidx.compose.runtime.p
import androidx.compose.ui.platform.m0
import androidx.paging.LoadState
import compose.gallery.EmptyPlaceholderParams
import compose.gallery.GalleryTab
import compose.utils.ItemProvider
import repositories.ErrorKind
import repositories.toErrorKind
import utils.StatisticsReporter
import viewmodels.GalleryTopicViewModel

/**
 * 下拉刷新容器内的列表主体内容块
 *
 * 根据 [loadState] 的类型渲染对应 UI：
 * - [LoadState.Loading]：交由 com.meituan.privacy.a.B 渲染；
 * - [LoadState.Error]：错误状态——按错误类型显示"请登录"或"网络加载失败"提示；
 * - [LoadState.NotLoading]：无数据时显示空状态，否则用 [GridContentLambda] 渲染瀑布流列表。
 */
class PullRefreshContent(
    val loadState: LoadState,
    val listConfig: ItemProvider,
    val tabType: GalleryTab,
    val topPadding: Float,
    val gridState: y,
    val animationSpec: w0,
    val transition: androidx.compose.animation.o,
    val emptyHint: String,
    val itemContent: Function1<Any?, Any?>,
    val retryAction: io.ktor.http.cio.a,
    val viewModel: GalleryTopicViewModel,
    val snackbarHostState: r2,
    val analytics: StatisticsReporter
) : Function3<u, p, Int, Unit> {
    override fun invoke(innerPadding: u, composer: p, changed: Int) {
        // When changed masked with 0x11 equals 16 and composer.z() returns true, only composer.N()
        // runs and none of the branches are evaluated.
        if ((changed and 0x11) == 16 && composer.z()) {
            composer.N()
            return
        }
        val state = this.loadState
        if (state is LoadState.Loading) {
            composer.T(-552635110)
            com.meituan.privacy.a.B(0, composer)
            composer.p(false)
        } else if (state is LoadState.Error) {
            composer.T(-552523045)
            val errorKind = state.error.toErrorKind()
            // Only an UNAUTH error asks the user to log in; every other error asks the user
            // to pull to retry.
            val placeholderState = when (errorKind) {
                ErrorKind.UNAUTH -> EmptyPlaceholderParams("请登录", false)
                else -> EmptyPlaceholderParams("网络加载失败，请下拉重试")
            }
            com.meituan.privacy.a.a(placeholderState, composer, 0)
            composer.p(false)
        } else if (state !is LoadState.NotLoading) {
            composer.T(-987655525)
            composer.p(false)
            throw androidx.fragment.app.E(0)
        } else {
            composer.T(-552008507)
            // An empty list shows a placeholder instead of the grid even after a successful load.
            // The MINE tab gets its own wording.
            if (this.listConfig.itemCount() == 0) {
                composer.T(-552083341)
                val emptyState = when (this.tabType) {
                    GalleryTab.MINE -> EmptyPlaceholderParams("还没有在画廊中发布作品哦")
                    else -> EmptyPlaceholderParams("暂无数据")
                }
                com.meituan.privacy.a.a(emptyState, composer, 0)
                composer.p(false)
            } else {
                composer.T(-551638956)
                val modifier = t0.d(androidx.compose.ui.n.b, 1.0f)
                val columns = androidx.compose.foundation.lazy.staggeredgrid.A(2)
                val horizontalPadding = 6f
                val insets = W.e(composer)
                val density = composer.k(m0.f) as androidx.compose.ui.unit.b
                // Bottom padding is the value insets.l.c yields for the current density plus the 6
                // used on the sides. A value of 24 gives 30.
                val bottomPadding = insets.l.c(density) + horizontalPadding
                val contentPadding = k0(horizontalPadding, this.topPadding, horizontalPadding, bottomPadding)
                val verticalSpacing = 4f
                val horizontalArrangement = androidx.compose.foundation.layout.k.g(5)
                composer.T(-987605037)
                // or does not short-circuit, so all ten comparison calls run on every pass, in
                // this fixed order, even after one already reports a change.
                val keysChanged = composer.h(listConfig) or composer.f(tabType) or composer.f(animationSpec) or
                    composer.h(transition) or composer.f(emptyHint) or composer.f(itemContent) or
                    composer.h(retryAction) or composer.h(viewModel) or composer.f(snackbarHostState) or
                    composer.h(analytics)
                var content = composer.I()
                // A new GridContentLambda is built and stored with composer.d0 only when a
                // captured value changed or composer.I() returned l.a. Otherwise the stored
                // instance is reused.
                if (keysChanged || content === androidx.compose.runtime.l.a) {
                    val gridContent = GridContentLambda(this.listConfig, this.tabType, this.animationSpec, this.transition, this.emptyHint, this.itemContent, this.retryAction, this.viewModel, this.snackbarHostState, this.analytics)
                    composer.d0(gridContent)
                    content = gridContent
                }
                composer.p(false)
                // Passes the columns value, modifier, caller's grid state, computed padding,
                // spacing and arrangement, with the cached content as the item block.
                com.xiaomi.mipush.sdk.t.b(
                    columns,
                    modifier,
                    this.gridState,
                    contentPadding,
                    verticalSpacing,
                    horizontalArrangement,
                    null,
                    false,
                    content as Function1<*, *>,
                    composer,
                    1770032,
                    400,
                )
                composer.p(false)
            }
            composer.p(false)
        }
    }
}
