/*
 * Loads a feed of MediaSource items in pages in both directions and publishes them through one
 * state flow. fetchItems picks a source by feed category, and some branches merge the current
 * liked and unliked ids into the results. appendPage grows the list forward using pageIndex, and
 * commitPage fills it backward while remainingPages counts down. loadPage records the category and
 * hands off to PageLoader, and onPageChanged turns a pager position into an offset for
 * PageSwitcher.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import repositories.FeedCategory
import repositories.GalleryWork
import repositories.GalleryRepository
import repositories.GalleryRepository2
import repositories.LikedWorkRepository
import repositories.TopicRepository
import repositories.toMediaSource
import repositories.withLikeState

class ListViewModel(
    internal val repository: GalleryRepository,
    private val fetchRepository: TopicRepository,
    internal val localStore: LikedWorkRepository,
    internal val repository2: GalleryRepository2,
) : ViewModel() {
    /**
     * Both directions start out marked as having more, and the feed starts as loading until
     * appendPage clears the flag.
     */
    internal val uiState = MutableStateFlow(
        GalleryDetailUiState(
            prependWorks = emptyList(),
            appendWorks = emptyList(),
            prependHasMore = true,
            appendHasMore = true,
            isFeedLoading = true,
        )
    )
    internal val uiStateFlow = uiState.asStateFlow()

    // Runs the fetch once, then merges in the current liked / unliked ids.
    private suspend fun loadWithLikeState(fetch: suspend () -> List<MediaSource>): List<MediaSource> {
        val fetched = fetch()
        // combine needs one value from each like-state flow. first() takes that single snapshot,
        // so later like changes never reach the returned list.
        return combine(
            flowOf(fetched),
            repository.likedIds,
            repository.unlikedIds,
        ) { items, likedIds, unlikedIds ->
            items.withLikeState(likedIds, unlikedIds)
        }.first()
    }

    /**
     * Returns an empty list for an unmatched category, or when the skuId or tag a branch needs is
     * null. Topic, recommend and SKU results come back without like state merged in.
     */
    internal suspend fun fetchItems(page: Int, size: Int, category: FeedCategory, topicId: String?, skuId: String?, tag: String?): List<MediaSource> {
        return when (category) {
            FeedCategory.NEW, FeedCategory.HOT, FeedCategory.VIDEO, FeedCategory.THREE_D -> {
                // With a topicId, the topic repository serves the page; without one, the public
                // recommend feed for the same category does.
                topicId?.let {
                    fetchRepository.listTopics(it, category, page, size)
                } ?: repository.fetchPublicRecommend(page, size, category)
            }

            FeedCategory.SAME_WORK_FLOW, FeedCategory.SKU -> skuId?.let {
                val results = repository.fetchPublicWorksBySku(page, size, it)
                results.map { item -> item.toMediaSource() }
            } ?: emptyList()
            FeedCategory.FOLLOW, FeedCategory.FOLLOWING -> loadWithLikeState {
                repository.fetchFollowedBlock(page, size)
            }
            FeedCategory.CREATOR -> loadWithLikeState {
                repository.fetchKolBlock(page, size)
            }
            FeedCategory.TAG -> {
                tag?.let {
                    loadWithLikeState {
                        repository.fetchTagBlock(it, page, size)
                    }
                } ?: emptyList()
            }
            // The viewer's own works in the gallery, their liked works, and an author's works (the author id comes as the tag).
            FeedCategory.PublicWorks -> loadWithLikeState {
                EntryLoader(this, page, size)().map { it.toMediaSource() }
            }
            FeedCategory.LikedWorks -> loadWithLikeState {
                PageLoadSuspend(this, page, size)().map { it.toMediaSource() }
            }
            // A null tag gives an empty list without calling the loader.
            FeedCategory.PERSONAL -> tag?.let {
                loadWithLikeState { FilteredPageLoadSuspend(this, it, page, size)().map { work -> work.toMediaSource() } }
            } ?: emptyList()
            else -> emptyList()
        }
    }
    /**
     * The next forward page to fetch, starting at 0 and bumped by appendPage after every fetch,
     * even an empty one.
     */
    internal var pageIndex = 0
    internal val pageSize = 20

    /**
     * An empty page sets appendHasMore to false. For example, with pageIndex 2 and pageSize 20 it
     * fetches page 2 and leaves pageIndex at 3.
     */
    internal suspend fun appendPage(category: FeedCategory, topicId: String?, skuId: String?, tag: String?) {
        fetchItems(pageIndex, pageSize, category, topicId, skuId, tag).let { items ->
            uiState.update { current ->
                current.copy(
                    appendWorks = current.appendWorks + items,
                    appendHasMore = items.isNotEmpty(),
                    isFeedLoading = false,
                )
            }
        }
        pageIndex++
    }

    /**
     * The count of backward pages left, also used as the fetch index. Starting from 3, commitPage
     * fetches pages 3, 2 and 1, and page 0 is never fetched here.
     */
    internal var remainingPages = 0
    internal suspend fun commitPage(category: FeedCategory, topicId: String?, skuId: String?, tag: String?) {
        if (remainingPages <= 0) {
            uiState.update { it.copy(prependHasMore = false) }
            return
        }
        // remainingPages is still the value from before the decrement, at least 1 here, so
        // prependHasMore depends only on whether any items came back.
        fetchItems(remainingPages, pageSize, category, topicId, skuId, tag).let { items ->
            uiState.update { current ->
                current.copy(
                    prependWorks = items + current.prependWorks,
                    prependHasMore = items.isNotEmpty() && remainingPages > 0,
                )
            }
        }
        remainingPages--
    }

    // The category of the last loadPage; page changes keep loading that feed.
    private var feedCategory = FeedCategory.NEW

    /**
     * PageLoader gets this view model itself and viewModelScope, while the ids pass through
     * unchanged.
     */
    internal suspend fun loadPage(category: FeedCategory, topicId: String?, skuId: String?, authorId: String?, id: String) {
        feedCategory = category
        PageLoader(this, category, topicId, skuId, authorId, id).load(viewModelScope)
    }

    // The pager counts from the first prepended work; PageSwitcher counts append items from 0 and
    // prepend items below 0.
    internal suspend fun onPageChanged(page: Int, params: GalleryWork) {
        // For example, with 5 prepended works, pager page 5 becomes 0 (the first appended item)
        // and page 3 becomes -2.
        PageSwitcher(this, page - uiState.value.prependWorks.size, feedCategory, params.topicId, params.skuId, params.authorId).switch()
    }
}
