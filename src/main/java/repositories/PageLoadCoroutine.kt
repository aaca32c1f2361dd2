/*
 * Builds one paging page by loading social message items and, when asked, a prefetched system
 * message concurrently in the caller's scope. It then puts at most one system message in front of
 * the social items.
 */
package repositories

import androidx.paging.PagingSource.LoadResult.Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadPage(
    prefetch: Boolean,
    page: Int,
    instance: RepositoryPagingSource,
    loadSize: Int
): Page<Int, PageItem> {
    val itemsDeferred = async {
        PrefetchRangeLoader(instance, page, loadSize)()
    }

    // This load starts only when prefetch is true; otherwise the page gets no system message.
    val systemMessageDeferred = if (prefetch) async {
        prefetchPage(instance)
    } else null

    val items = itemsDeferred.await()
    val systemMessageList = systemMessageDeferred?.await()

    val data = buildList<PageItem> {
        systemMessageList?.firstOrNull()?.let {
            add(SystemMessageItem(it))
        }
        addAll(items.map {
            SocialMessageItem(it)
        })
    }

    val prevKey = if (page == 1) null else page - 1
    // An empty item list ends forward paging even if a system message was added.
    val nextKey = if (items.isNotEmpty()) page + 1 else null
    return Page(data, prevKey, nextKey)
}
