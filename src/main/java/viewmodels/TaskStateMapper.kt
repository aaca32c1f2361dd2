/*
 * Wraps a task in a TaskState, carrying over the selection flag and index from the cached entry
 * with the same id.
 */
package viewmodels

import models.Task
import models.TopicImageItem as TaskState

class TaskStateMapper(
    private val cache: Map<Long, TaskState>
) : suspend (Task) -> TaskState {
    override suspend fun invoke(task: Task): TaskState {
        val prev = cache.get(task.id)
        val isSelected = prev?.isSelected ?: false
        // A task missing from the cache starts unselected with index -1.
        val selectedIndex = prev?.selectedIndex ?: -1
        return TaskState(task, isSelected, selectedIndex)
    }
}
