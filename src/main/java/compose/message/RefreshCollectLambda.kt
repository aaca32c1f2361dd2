/*
 * Collects the shared event stream through a kind-0 MessageCollector, so each event can trigger a
 * refresh. It suspends until that collection ends.
 */
package compose.message

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState
import compose.common.EventChannelHolder
import compose.utils.ItemProvider
import app.network.DiContext
import kotlinx.coroutines.CoroutineScope

suspend fun refreshCollect(
    scope: CoroutineScope,
    viewModel: ItemProvider,
    repository: DiContext,
    refreshState: PullToRefreshState,
    isRefreshing: MutableState<Boolean>
) {
    // The arguments follow the order of the constructor slots that kind 0 casts: scope, item
    // provider, repository, refresh state, flag.
    EventChannelHolder.event.collect(
        androidx.compose.material3.adaptive.b(
            MessageCollector(
                scope,
                viewModel,
                repository,
                refreshState,
                isRefreshing,
                0
            ),
            5
        )
    )
}
