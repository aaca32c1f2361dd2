/*
 * Suspends and forwards each removal event to onRefresh, ignoring the emitted value.
 */
package compose.topic

import viewmodels.TopicViewModel

internal suspend fun CollectRefreshEvents(
        viewModel: TopicViewModel,
        onRefresh: () -> Unit
) {
    viewModel.removeEvents.collect {
        onRefresh()
    }
}
