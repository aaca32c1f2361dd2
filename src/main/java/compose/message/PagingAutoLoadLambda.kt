/*
 * Watches the paging refresh state for two jobs. It hides the pull-to-refresh indicator once a
 * refresh has stopped loading. When the screen is idle after a completed load, it marks the first
 * social message as read.
 */
package compose.message

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import compose.utils.ItemProvider
import app.network.DiContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repositories.SocialMessageItem

suspend fun pagingAutoLoad(
    viewModel: ItemProvider,
    scope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    refreshState: PullToRefreshState,
    repository: DiContext
) {
    val itemProvider = viewModel
    val state = itemProvider.loadState.refresh

    // This delayed path runs only when isRefreshing is true and the state is NotLoading or Error.
    // It waits 300 ms before the reset is launched.
    val refreshInProgressState = if (!isRefreshing.value || state is LoadState.Loading) {
        state
    } else {
        // The refresh has finished; hide the indicator after a short pause
        delay(300L)
        // Because the reset is launched rather than awaited, isRefreshing may still be true at the
        // next check, and then marking as read is skipped on this pass.
        scope.launch {
            resetRefresh(refreshState, isRefreshing)
        }
        state
    }

    if (!isRefreshing.value && refreshInProgressState is LoadState.NotLoading) {
        // The state is read again so marking happens only if the refresh is still NotLoading.
        val initialLoadState = itemProvider.loadState.refresh
        if (initialLoadState is LoadState.NotLoading) {
            val value = itemProvider.itemSnapshotList
            // Only the first SocialMessageItem in the snapshot counts. If there is none, or its
            // msgId is null, nothing is marked.
            val messageItem =
                (value.firstOrNull { it is SocialMessageItem } as? SocialMessageItem)?.message?.msgId
            if (messageItem != null) {
                repository.markRead(messageItem)
            }
        }
    }
}
