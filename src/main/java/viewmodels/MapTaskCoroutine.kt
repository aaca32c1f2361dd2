/*
 * Turns a task into a TaskItem. Its like state is resolved against locally seen ids and tags, and
 * items are numbered in call order through a counter shared across calls.
 */
package viewmodels

import kotlin.jvm.internal.Ref
import models.Task
import repositories.TaskItem

class MapTaskCoroutine(
    private val source: TaskExecutor,
    private val seenIds: Set<String>,
    private val seenTags: Set<String>,
    private val counter: Ref.IntRef
) {
    suspend fun invoke(task: Task): TaskItem {
        val (liked, delta) = repositories.GalleryRepository.resolveLikeState(
            seenIds,
            seenTags,
            task.id.toString(),
            task.isLiked
        )
        // likeCount is shifted by the delta that resolveLikeState returns alongside the new flag.
        val updated = task.copy(
            likeCount = task.likeCount + delta,
            isLiked = liked
        )
        // Post-increment: the first call gets index 0 and leaves the shared counter at 1.
        val idx = counter.element++
        return TaskItem(updated, idx)
    }
}
