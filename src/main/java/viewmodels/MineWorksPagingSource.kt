package viewmodels

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import repositories.GalleryRepository
import repositories.GalleryWork

/**
 * A mine section's works (MineViewModel's PublicWorks and LikedWorks), page by page from 1 as [fetch] gives them, each
 * marked liked as the gallery's likes tell, as the gallery's other paging sources do.
 */
class MineWorksPagingSource(
    private val galleryRepository: GalleryRepository,
    private val fetch: suspend (Int, Int) -> List<GalleryWork>,
) : PagingSource<Int, GalleryWork>() {
    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, GalleryWork>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryWork> {
        // The first load has no key, so it asks for page 1.
        val page = params.key ?: 1
        return try {
            val data = fetch(page, params.loadSize)
            // Liked ids are asked for only this page's works, one call per page.
            val likedIds = galleryRepository.fetchLikedIds(data.map { it.id })
            data.forEach { it.isILiked = it.id in likedIds }
            // Page 1 has no previous page and an empty page ends the list; page 3 gives keys 2 and
            // 4.
            LoadResult.Page(data, if (page == 1) null else page - 1, if (data.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            // A failure in either the fetch or the likes lookup becomes an error page rather than
            // a throw.
            LoadResult.Error(e)
        }
    }

    companion object {
        /** The pager's flow, pages of 20 (the first one too, so that page numbers hold). */
        fun pager(galleryRepository: GalleryRepository, fetch: suspend (Int, Int) -> List<GalleryWork>) =
            Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) { MineWorksPagingSource(galleryRepository, fetch) }.flow
    }
}
