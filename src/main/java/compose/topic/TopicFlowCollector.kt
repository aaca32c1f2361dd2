/*
 * Suspends and passes every Workflow emitted by the view model's add events to onTopicUpdated.
 */
package compose.topic

import viewmodels.TopicViewModel

internal suspend fun TopicFlowCollector(
        viewModel: TopicViewModel,
        onTopicUpdated: (models.Workflow) -> Unit
) {
    viewModel.addEvents.collect { result ->
        onTopicUpdated(result)
    }
}
