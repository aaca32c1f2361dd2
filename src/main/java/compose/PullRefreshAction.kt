package compose

/**
 * The mine pager page's pull-to-refresh action (PagerPageContent; the first commit holds it
 * nowhere): the page's refresh flag goes on and its items load again.
 */
class PullRefreshAction(
    val pageOwner: io.ktor.http.cio.a,
    val pageEnabled: List<*>,
    val page: Int,
    val pagingItems: compose.utils.PagingItems?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (pageEnabled[page] as androidx.compose.runtime.MutableState<Boolean>).value = true
        // The flag is set first. If pagingItems is null, nothing loads, and PageRefreshEffect can
        // then clear the flag.
        pagingItems?.refresh()
    }
}
