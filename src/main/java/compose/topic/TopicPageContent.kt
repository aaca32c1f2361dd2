package compose.topic

/**
 * A topic pager's page (ScreenContentLambda's last case), which the first commit names and holds
 * nowhere under this name: the first commit's StaggeredPagerContent (the same captures) for the page.
 */
class TopicPageContent(
    private val pages: java.util.LinkedHashMap<*, *>, private val key: String, private val transition: androidx.compose.animation.w0,
    private val visibility: androidx.compose.animation.o, private val onSelect: (Any?) -> Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The casts hold only for what ScreenContentLambda passes: a LinkedHashMap of GalleryTab to
     * grid state, a PagerScope and a numeric page. Anything else throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? =
        StaggeredPagerContent(pages as java.util.LinkedHashMap<compose.gallery.GalleryTab, androidx.compose.foundation.lazy.staggeredgrid.y>,
            key, transition, visibility) { onSelect(it) }.invoke(scope as androidx.compose.foundation.pager.PagerScope, (page as Number).toInt())
}
