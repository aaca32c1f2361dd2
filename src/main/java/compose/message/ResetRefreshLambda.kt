/*
 * Hides the indicator before clearing the flag, so new refresh events are accepted only after the
 * animation finishes.
 */
package compose.message

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState

suspend fun resetRefresh(
    refreshState: PullToRefreshState,
    isRefreshing: MutableState<Boolean>
) {
    refreshState.animateToHidden()
    isRefreshing.value = false
}
