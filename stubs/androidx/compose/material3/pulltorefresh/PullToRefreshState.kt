// Stand-in for Material 3's PullToRefreshState: how far the refresh indicator is pulled (0 hidden,
// 1 at the refresh threshold); the animations move it there at once.
package androidx.compose.material3.pulltorefresh

class PullToRefreshState {
    var distanceFraction = 0f
        private set

    suspend fun animateToThreshold() {
        distanceFraction = 1f
    }

    suspend fun animateToHidden() {
        distanceFraction = 0f
    }
}

/** rememberPullToRefreshState(): one state per place in the composition. */
fun rememberPullToRefreshState(): PullToRefreshState = androidx.compose.runtime.remember { PullToRefreshState() }

/**
 * PullToRefreshBox: the content in a box, with a progress indicator above it while refreshing; a
 * downward pull from the box's top that goes past the threshold (80 dp) asks onRefresh.
 */
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    content: androidx.compose.foundation.layout.BoxScope.() -> Unit,
) = androidx.compose.runtime.currentComposer().emit({ PullLayout(it) }, { v ->
    v.orientation = android.widget.LinearLayout.VERTICAL
    v.onRefresh = onRefresh
    modifier.applyTo(v)
}) { _, _ ->
    if (isRefreshing) androidx.compose.material3.CircularProgressIndicator()
    androidx.compose.foundation.layout.BoxScope.content()
}

/** The box's view: it takes a vertical pull from its children and asks onRefresh when the pull goes past the threshold. */
class PullLayout(context: android.content.Context) : android.widget.LinearLayout(context) {
    var onRefresh: () -> Unit = {}
    private var startY = Float.NaN

    override fun onInterceptTouchEvent(event: android.view.MotionEvent): Boolean {
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> startY = event.y
            android.view.MotionEvent.ACTION_MOVE -> if (event.y - startY > slop()) return true
        }
        return false
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> startY = event.y
            android.view.MotionEvent.ACTION_UP -> if (event.y - startY > 80 * resources.displayMetrics.density) onRefresh()
        }
        return true
    }

    private fun slop() = android.view.ViewConfiguration.get(context).scaledTouchSlop
}
