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
