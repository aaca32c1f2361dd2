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
 * PullToRefreshBox: the content in a box, with a progress indicator above it while refreshing.
 * The view stand-in offers no pull gesture, so onRefresh is only what the caller hands on.
 */
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    content: androidx.compose.foundation.layout.BoxScope.() -> Unit,
) = androidx.compose.foundation.layout.Column(modifier) {
    if (isRefreshing) androidx.compose.material3.CircularProgressIndicator()
    androidx.compose.foundation.layout.BoxScope.content()
}
