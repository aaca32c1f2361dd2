/*
 * Holds recommended creators in a state flow that one launch fills at construction. Follow and
 * removal actions run against the same list and the scope the holder was given.
 */
package viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repositories.CreatorRecommend
import repositories.GalleryRepository
import repositories.RelationRepository

class GalleryStateHolder(
    private val scope: CoroutineScope,
    private val galleryRepository: GalleryRepository,
    val followRepository: RelationRepository
) {

    private val works = MutableStateFlow<List<CreatorRecommend>>(emptyList())
    val worksState = works.asStateFlow()

    /**
     * Runs once when the holder is built; worksState stays an empty list until
     * fetchRecommendedKols returns.
     */
    init {
        scope.launch {
            works.value = galleryRepository.fetchRecommendedKols()
        }
    }

    /** Follows the creator with userId (FollowUserCoroutine), in the holder's scope. */
    fun followUser(userId: String) {
        scope.launch { FollowUserCoroutine(this@GalleryStateHolder, userId).invoke() }
    }

    /** Takes the creator at index out of the list. */
    fun deleteItems(index: Int) {
        // Removes by position, not by identity: index 2 of [a, b, c, d] gives [a, b, d], and an
        // index out of range leaves the contents unchanged.
        works.update { it.filterIndexed { i, _ -> i != index } }
    }
}
