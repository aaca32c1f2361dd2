/*
 * Pages a topic's works for the hottest or newest tab, one page number per load starting at 1. On
 * the hottest tab it drops works already returned, and for a logged-in user it marks which works
 * are liked.
 */
package repositories

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import compose.gallery.GalleryTab

class TopicGalleryPagingSource(
    private val topicId: String,
    private val tab: GalleryTab,
    private val topicRepository: TopicRepository,
    private val galleryRepository: GalleryRepository,
    private val userInfoRepository: UserRepository
) : PagingSource<Int, GalleryWorkDetail>() {

    /**
     * Hottest-tab ids returned so far; kept for this instance's life.
     */
    private val seenKeys = mutableSetOf<String>()

    override fun getRefreshKey(state: PagingState<Int, GalleryWorkDetail>): Int? {
        // Example: prevKey 2 gives 3; prevKey null with nextKey 2 gives 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryWorkDetail> {
        return try {
            val page = params.key ?: 1
            val category = when (tab) {
                GalleryTab.HOTTEST -> FeedCategory.HOT
                GalleryTab.NEWEST -> FeedCategory.NEW
                // A topic shows only these two tabs; GalleryTab holds the gallery's others too.
                else -> throw NoWhenBranchMatchedException()
            }
            var list = topicRepository.listTopics(topicId, category, page, params.loadSize)
            // Counted before filtering, so a page of only repeats still keeps paging.
            val allCount = list.size
            if (tab == GalleryTab.HOTTEST) {
                // Drop items already returned on earlier pages
                val pageKeys = mutableSetOf<String>()
                // pageKeys.add fails on a repeat, so duplicates within this page drop too.
                list = list.filter { it.id !in seenKeys && pageKeys.add(it.id) }
            }
            val isLoggedIn = userInfoRepository.loginState.value is Authorized
            if (isLoggedIn) {
                val ids = list.map { it.id }
                val likedIds = galleryRepository.fetchLikedIds(ids)
                list.forEach { it.isILiked = it.id in likedIds }
            }
            if (tab == GalleryTab.HOTTEST) seenKeys.addAll(list.map { it.id })
            // Example: page 3 with raw items gives keys 2 and 4; an empty raw page ends paging.
            LoadResult.Page(list, prevKey = if (page > 1) page - 1 else null, nextKey = if (allCount > 0) page + 1 else null)
        } catch (e: Exception) {
            // Failures, including the unsupported-tab throw, become an error result.
            LoadResult.Error(e)
        }
    }
}
