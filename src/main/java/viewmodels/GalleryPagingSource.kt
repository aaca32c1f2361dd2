/*
 * Loads one id's public works page by page for Paging and marks each work the user has liked. Keys
 * are 1-based page numbers. load fetches a page, asks the repository which of its ids are liked
 * and wraps the result in a Page; if either call throws, it returns an Error instead.
 */
package viewmodels

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import repositories.GalleryRepository
import repositories.GalleryWork

class GalleryPagingSource(
    private val id: String,
    private val galleryRepository: GalleryRepository
) : PagingSource<Int, GalleryWork>() {

    override fun getRefreshKey(state: PagingState<Int, GalleryWork>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key: a prevKey of 2 gives 3, or, with no prevKey, a
            // nextKey of 4 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryWork> {
        val page = params.key ?: 1
        return try {
            val data = galleryRepository.fetchPublicWorksBySku(
                page,
                params.loadSize,
                id
            )
            val likedIds = galleryRepository.fetchLikedIds(data.map { it.id })
            data.forEach { item ->
                // 标记是否爱心
                item.isILiked = item.id in likedIds
            }
            LoadResult.Page(
                data = data,
                prevKey = when (page) {
                    1 -> null
                    else -> page - 1
                },
                nextKey = when (data.isNotEmpty()) {
                    true -> page + 1
                    else -> null
                }
            )
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
