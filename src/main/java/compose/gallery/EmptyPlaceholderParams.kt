/*
 * Holds the hint text and pull-to-refresh switch for an empty-gallery placeholder.
 */
package compose.gallery

data class EmptyPlaceholderParams(
    val hintText: String,
    val enablePullRefresh: Boolean = true,
)
