/*
 * Decides for each task whether to show topic tags or send the task out as a one-off event.
 * fetchTaskList fetches tags by the task's workflowId. With no id, or when the fetch returns no
 * tags, it falls back to loadTask.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.Task
import repositories.GalleryRepository

class TaskListViewModel(internal val galleryRepository: GalleryRepository) : ViewModel() {
    internal val mutableTasks = MutableStateFlow(PublishGalleryUiState(emptyList()))
    val tasks = mutableTasks.asStateFlow()
    /**
     * This flow has no replay or buffer. An emit with no collector drops the task, and with
     * collectors it suspends until every collector has received it.
     */
    internal val events = MutableSharedFlow<Any>()
    val eventFlow = events.asSharedFlow()

    fun loadTask(task: Task) {
        // Launched rather than emitted inline, so the caller never waits on slow collectors.
        viewModelScope.launch {
            events.emit(task)
        }
    }

    suspend fun fetchTaskList(task: Task) {
        when (task.workflowId) {
            null -> loadTask(task)
            else -> {
                val recs  = galleryRepository.fetchTopicTagsBySku(task.workflowId)
                // A non-empty tag list replaces the state's first field through copy, and no event
                // is emitted in that case.
                when  {
                    recs.isEmpty() -> loadTask(task)
                    else -> mutableTasks.update { it.copy(recs) }
                }
            }
        }
    }
}
