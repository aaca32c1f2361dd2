/*
 * Loads an author's gallery works over HTTP and wraps that request in a Paging source whose page
 * numbers start at 1. It also forwards like updates to the given repository.
 */
package repositories

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class GalleryRepository2(
    val client: HttpClient,
    val scope: CoroutineScope,
    val api: GalleryRepository,
) {
    /**
     * Asks the server for one page of an author's works, using the page number and size that
     * pagingFlow passes in.
     */
    suspend fun fetchAuthorWorks(page: Int, pageSize: Int, authorId:String ) : List<GalleryWork>
        = client.get("gallery/listByAuthor") {
        parameter("authorId", authorId )
        parameter("page", page)
        parameter("pageSize", pageSize)
    }.body<List<GalleryWork>>()

    /**
     * Hands the id and like flag straight to the api's updateLike.
     */
    suspend fun fetchUserInfo(id: String, like: Boolean) = api.updateLike(id, like)

    /**
     * The author's public works page by page (the personal page's tab, whose only tab is its
     * public works), as fetchAuthorWorks answers; a page shorter than asked for is the last.
     */
    fun pagingFlow(tab: compose.personal.PersonalTab, authorId: String): Flow<PagingData<GalleryWork>> =
        Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
            object : PagingSource<Int, GalleryWork>() {
                /**
                 * Returning null makes a refresh start again from page 1, not near the last viewed
                 * position.
                 */
                override fun getRefreshKey(state: PagingState<Int, GalleryWork>): Int? = null

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryWork> = try {
                    val page = params.key ?: 1
                    val works = fetchAuthorWorks(page, params.loadSize, authorId)
                    // With loadSize 20, a reply of 20 works on page 3 gives keys 2 and 4, while a
                    // reply of 12 works ends paging.
                    LoadResult.Page(works, if (page == 1) null else page - 1, if (works.size < params.loadSize) null else page + 1)
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }
        }.flow
}
