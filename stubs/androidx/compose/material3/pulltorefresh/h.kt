// Stand-in for Material 3's PullToRefreshBox and its state under the short names the lowered code
// uses (h.a, s): the long-named PullToRefreshBox beside it, the content a composable lambda given the box's scope.
package androidx.compose.material3.pulltorefresh

typealias s = PullToRefreshState

/**
 * contentAlignment and indicator are ignored here.
 */
object h {
    /** PullToRefreshBox(isRefreshing, onRefresh, modifier, state, alignment, indicator, content) with the composer. */
    @JvmStatic fun a(
        isRefreshing: Boolean, onRefresh: Function0<*>, modifier: androidx.compose.ui.q, state: s?, contentAlignment: Any?, indicator: Any?,
        content: androidx.compose.runtime.internal.a, composer: androidx.compose.runtime.p, changed: Int, defaults: Int,
    ) = PullToRefreshBox(isRefreshing, { onRefresh.invoke() }, modifier, state ?: PullToRefreshState()) {
        content.g(this, composer, 0)
    }
}
