/*
 * Paging source with two modes. Mode 0 loads social items, with a system message on the first
 * page; any other mode loads broadcast system messages on the repository dispatcher. Both modes
 * use integer keys starting at 1 and turn exceptions into LoadResult.Error.
 */
package repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class RepositoryPagingSource(val repository: AuthRepository, val mode: Int) :
    PagingSource<Int, PageItem>() {

    override fun getRefreshKey(state: PagingState<Int, PageItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Works out the anchor page's own key from a neighbour: prevKey 2 gives 3, or, with no
            // prevKey, nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PageItem> {
        return when (mode) {
            0 -> {
                return try {
                    val page = params.key ?: 1
                    val result = coroutineScope {
                        // Passing page == 1 as prefetch means only the first page carries a system
                        // message.
                        loadPage(
                            page == 1,
                            page,
                            this@RepositoryPagingSource,
                            params.loadSize
                        )
                    }
                    result
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }
            else -> {
                try {
                    val currentPage = params.key ?: 1
                    val data: List<PageItem> =
                        withContext(repository.dispatcher) {
                            BroadcastPageFetcher(repository)(currentPage, params.loadSize).map(::SystemMessageItem)
                        }

                    // Page 1 gets no previous key, and an empty result stops forward paging.
                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = if (data.isEmpty()) null else currentPage + 1
                    )
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }
        }
    }
}
