/*
 * Maps a gallery work to a copy whose liked flag and like count reflect the pending like changes
 * held in two id sets.
 */
package viewmodels

import repositories.GalleryWork

class UpdateLikesCoroutine(
    private val viewModel: GalleryViewModel,
    private val addedIds: kotlin.collections.Set<String>,
    private val removedIds: kotlin.collections.Set<String>
) : suspend (GalleryWork) -> GalleryWork {

    override suspend fun invoke(it: GalleryWork): GalleryWork {
        val workId = it.id
        val workILiked = it.isILiked
        // Added ids win over removed ones; an id in neither set keeps its current flag.
        val iLiked = when {
            workId in addedIds -> true
            workId in removedIds -> false
            else -> workILiked
        }
        // The count moves only when the flag flips: false to true adds 1, so 5 becomes 6; a null
        // count stays null.
        val addedLikes = when (workILiked != iLiked) {
            true -> {
                when (iLiked) {
                    true -> 1
                    else -> -1
                }
            }

            else -> 0
        }
        return it.copy(
            isILiked = iLiked,
            likeCount = it.likeCount?.plus(addedLikes)
        )
    }
}
