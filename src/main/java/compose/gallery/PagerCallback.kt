package compose.gallery

/**
 * Whether a section is the one the pager is on (TopicScreen's pager), which the first commit names and
 * holds nowhere: kind 2 takes the section's page index.
 */
class PagerCallback(private val pagerState: androidx.compose.foundation.pager.d, private val kind: Int) : (Any?) -> Boolean {
    /**
     * Uses ==, so a page only matches when it equals i()'s result and is of the same type.
     */
    override fun invoke(page: Any?): Boolean = page == pagerState.i()
}
