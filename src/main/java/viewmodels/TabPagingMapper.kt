package viewmodels

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import compose.Mine.MineSection
import models.Task
import repositories.GalleryWork
import repositories.WorkItem

class TabPagingMapper(private val section: MineSection, private val viewModel: MineViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(
        pagingData: PagingData<*>,
        mineLiked: Set<String>,
        tasks: Set<String>,
        isLoading: Boolean
    ): PagingData<Any> {
        // Shared counter, so items are numbered in the order this mapping visits them, starting at
        // 0.
        var index = 0
        val mapped: PagingData<Any> = when (section) {
            // The caller must supply Task pages for AllWorks; a wrong type fails only when an item
            // is read.
            // Each task gets the local like state and its number (a TaskItem, as the works grid reads it).
            MineSection.AllWorks -> (pagingData as PagingData<Task>).map(MapTaskCoroutine(viewModel, mineLiked, tasks, kotlin.jvm.internal.Ref.IntRef())::invoke)

            // Public and liked tabs both carry GalleryWork items and get the like state and count
            // adjusted locally.
            MineSection.PublicWorks, MineSection.LikedWorks -> (pagingData as PagingData<GalleryWork>).map {
                val result = repositories.GalleryRepository.resolveLikeState(
                    mineLiked,
                    tasks,
                    it.id,
                    it.isILiked
                )

                val isILiked = result.first
                // Added to a non-null likeCount; e.g. 10 with delta 1 shows 11; a null count stays
                // null.
                val likeDelta = result.second

                WorkItem(
                    it.copy(
                        likeCount = it.likeCount?.plus(likeDelta),
                        isILiked = isILiked
                    ),
                    index++
                )
            }
        }
        // Keeps every item; the predicate runs only to clear this tab's loading flag on the first
        // item seen.
        return mapped.filter {
            viewModel.tabLoading.getValue(section).value = false
            true
        }
    }
}
