/*
 * Builds a gallery's data as two flows: an eager flow holding the SKU detail, and a paged works
 * flow. Each work in the paged flow has its like flag and count overlaid from the repository's
 * liked and unliked id sets. Pages are cached in viewModelScope both before and after combining.
 * Loaded pages are therefore shared, and a change to either id set only re-applies the overlay.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repositories.GalleryWork
import repositories.GalleryRepository
import repositories.NetworkRepository

class GalleryViewModel(
    id: String,
    internal val userRepository: NetworkRepository,
    internal val galleryRepository: GalleryRepository
) : WorksViewModel(galleryRepository) {
    val galleryId: String = id

    /**
     * Emits the one fetchSkuDetail result; catch swallows a failure, so the state then stays at
     * its initial null.
     */
    val galleryDetail = flow {
        emit(userRepository.fetchSkuDetail(galleryId))
    }.catch { }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val combinedState: Flow<PagingData<GalleryWork>> = run {
        val pagedWorks = Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { GalleryPagingSource(galleryId, galleryRepository) }
        ).flow.cachedIn(viewModelScope)

        // Re-runs the mapping whenever the latest page or either id set emits, pairing each page
        // with the current sets.
        combine(
            pagedWorks,
            galleryRepository.likedIds,
            galleryRepository.unlikedIds
        ) { paging, likedIds, unlikedIds ->
            paging.map { work ->
                val isInLiked = likedIds.contains(work.id)
                val isInUnliked = unlikedIds.contains(work.id)

                // An id in likedIds counts as liked even if it is also in unlikedIds; an id in
                // neither set keeps the server's flag.
                val newLiked = when {
                    isInLiked -> true
                    isInUnliked -> false
                    else -> work.isILiked
                }
                // The count moves only when the local choice differs from the server flag. A work
                // with count 5 that is not liked, whose id is in likedIds, becomes 6. If it was
                // already liked, it stays 5.
                val adjust = when {
                    isInLiked && !work.isILiked -> 1
                    isInUnliked && work.isILiked -> -1
                    else -> 0
                }

                // A null count is treated as 0, and the result never drops below 0, so unliking at
                // count 0 stays 0.
                work.copy(
                    isILiked = newLiked,
                    likeCount = ((work.likeCount ?: 0) + adjust).coerceAtLeast(0)
                )
            }
        }.cachedIn(viewModelScope)
    }

    /** The works as the grid's cells read them (compose.StaggeredItemContent: a WorkItem each). */
    val works: Flow<PagingData<repositories.WorkItem>> = combinedState.map { page -> page.map { repositories.WorkItem(it, 0) } }

}
