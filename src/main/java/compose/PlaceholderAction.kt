package compose

/**
 * The action of the mine pager's placeholder for a tab with nothing to show (PullRefreshContent;
 * the first commit holds it nowhere): mode 1 (the load failed) retries, mode 0 (loaded, empty)
 * hands on to onDismiss.
 */
class PlaceholderAction(
    val tab: compose.Mine.MineSection,
    val onRetry: Function0<*>,
    val keyProvider: io.ktor.http.cio.a,
    val onDismiss: Function0<*>,
    val pagerState: androidx.compose.foundation.pager.d,
    val pageKeys: List<*>,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Any mode other than 1 goes to onDismiss, not only mode 0.
        if (mode == 1) onRetry.invoke() else onDismiss.invoke()
    }
}
