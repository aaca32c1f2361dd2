/*
 * Feeds Paging 3 with gallery works for one tab, using integer page numbers that start at 1 as
 * keys. Each load fetches one page from the repository that matches the tab, then queries liked
 * ids for just that page. It sets isILiked and tabIndex on each work in place before returning the
 * page.
 */
package repositories

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import compose.gallery.GalleryTab
import com.sankuai.meituan.kernel.net.tunnel.TabHelper

class GalleryWorkPagingSource(
    private val tab: GalleryTab,
    private val galleryRepository: GalleryRepository
) : PagingSource<Int, GalleryWork>() {
    /**
     * Given an anchor page with prevKey 2, this returns 3. For the first page, whose prevKey is
     * null, nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, GalleryWork>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryWork> {
        return try {
            // 1. 获取当前页码
            val currentPage = params.key ?: 1
            val pageSize = params.loadSize

            // 2. 根据当前Tab获取数据
            val works = when (tab) {
                // The inner else yielding null cannot be reached, since only these two tabs enter
                // this branch.
                GalleryTab.NEW_LAUNCH, GalleryTab.RECOMMENDATION -> {
                    galleryRepository.fetchPublicWorks(
                        page = currentPage,
                        pageSize = pageSize,
                        sort = when (tab) {
                            GalleryTab.NEW_LAUNCH -> FeedCategory.NEW
                            GalleryTab.RECOMMENDATION -> FeedCategory.HOT
                            else -> null
                        }
                    )
                }

                GalleryTab.FOLLOWING -> {
                    galleryRepository.fetchFollowedWorks(page = currentPage, pageSize = pageSize)
                }

                else -> {
                    emptyList()
                }
            }

            // 3. 获取点赞状态
            val workIds = works.map { it.id }
            // If this call fails, the whole page becomes a LoadResult.Error.
            val likedIds = galleryRepository.fetchLikedIds(workIds)

            // 4. 更新点赞状态和标记
            works.forEach { work ->
                work.isILiked = likedIds.contains(work.id)
                work.tabIndex = TabHelper.tabIndexOf(tab)
            }

            // Page 3 with items gives prevKey 2 and nextKey 4. Paging ends only after a page comes
            // back empty.
            LoadResult.Page(
                data = works,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (works.isNotEmpty()) currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from fetching or marking works is reported to Paging as an error.
            LoadResult.Error(e)
        }
    }
}
