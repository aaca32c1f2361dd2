package compose

import kotlinx.coroutines.CoroutineScope

/**
 * The mine pager page's refresh effect (PagerPageContent; the first commit holds it nowhere): once
 * the page's pull-to-refresh flag is on and its items are no longer loading, the flag goes off.
 */
class PageRefreshEffect(
    val pageEnabled: List<*>,
    val page: Int,
    val pagingItems: compose.utils.PagingItems?,
    val pageOwner: io.ktor.http.cio.a,
    val pagingStates: ArrayList<*>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val refreshing = pageEnabled[page] as androidx.compose.runtime.MutableState<Boolean>
        // Null paging items count as not loading, so the flag goes off. This effect only turns the
        // flag off and never on.
        if (refreshing.value && pagingItems?.loadState?.refresh !is androidx.paging.LoadState.Loading) refreshing.value = false
    }
}
