/*
 * Decides topic access: if the gallery client reports that topic tasks exist, it submits through
 * the view model; otherwise it marks access as granted.
 */
package compose.topic

import androidx.compose.runtime.MutableState
import repositories.GalleryApiClient
import viewmodels.TopicViewModel

internal suspend fun CheckAccessState(
        viewModel: TopicViewModel,
        hasAccessState: MutableState<Boolean>
) {
    val hasNoTopicTasks = (viewModel.repository as GalleryApiClient).hasNoTopicTasks(viewModel.topicId)
    if (!hasNoTopicTasks) {
        viewModel.submit(true)
    } else {
        hasAccessState.value = true
    }
}
