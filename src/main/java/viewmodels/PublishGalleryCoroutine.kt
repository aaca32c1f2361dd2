/*
 * Publishes a task to the gallery along with the topics the user picked, then reports the outcome
 * as a screen event. Selected topic ids, ordered by selection time, are sent with the task id.
 * Success yields an AddGallerySuccessEvent and any exception an AddGalleryFailEvent, each emitted
 * from a new coroutine in the view model's scope.
 */
package viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import models.Task

class PublishGalleryCoroutine(
    private val viewModel: TaskListViewModel,
    private val task: Task
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val topics = viewModel.mutableTasks.value.topics
            // Only selected topics are sent, in the order they were selected.
            val sortBy = topics.filter { it.selected }.sortedWith(compareBy { it.selectedTime })
                .map { it.id }
            val sortedList = kotlin.collections.ArrayList(sortBy)
            viewModel.galleryRepository.addToGallery(task.id.toString(), sortedList)
            // With no topics the tip says the work goes to the gallery; with any, it says it goes
            // to a topic.
            val tips = when (sortedList.size) {
                0 -> "发布至画廊"
                else -> "发布至话题"
            }
            // Carries the first topic id, or null when none was chosen, and whether exactly one
            // was chosen.
            val successEvent = AddGallerySuccessEvent(
                tips,
                sortedList.firstOrNull(),
                sortedList.size == 1
            )
            viewModel.viewModelScope.launch {
                EmitPublishEventCoroutine(viewModel, successEvent).invoke(this)
            }
        } catch (exception: Exception) {
            // Falls back to a fixed message when the exception has none.
            val failEvent = AddGalleryFailEvent(
                exception.message ?: "加入画廊失败"
            )
            viewModel.viewModelScope.launch {
                EmitPublishEventCoroutine(viewModel, failEvent).invoke(this)
            }
        }
    }
}
