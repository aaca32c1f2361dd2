package compose.topic

/**
 * A topic pager's page (ScreenContentLambda's last case), which the first commit names and holds
 * nowhere: the page's key and the tab the pager is on, and the selection as its action.
 */
class TopicPageContent(
    private val pages: java.util.LinkedHashMap<*, *>, private val key: String, @Suppress("unused") private val transition: androidx.compose.animation.w0,
    @Suppress("unused") private val visibility: androidx.compose.animation.o, private val onSelect: (Any?) -> Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val tab = pages.keys.elementAtOrNull((page as Number).toInt())
        return unnamed.PlainScreens.part("TopicPageContent", listOf(key, tab?.toString()), "onSelect" to { onSelect(tab) })
    }
}
