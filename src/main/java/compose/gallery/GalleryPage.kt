package compose.gallery

/**
 * One page of the gallery pager (compose.ScreenContent kind 1), lost from the first commit and
 * written from its caller: the page's entry in the pages map, back, and a button handing the page
 * on to each page action (see unnamed.PlainScreens.part).
 */
class GalleryPage(
    private val pages: Map<*, *>,
    private val transitionScope: androidx.compose.animation.w0,
    private val visibilityScope: androidx.compose.animation.o,
    private val onBack: Function0<*>,
    private val onPageEvent: Function1<Any?, Any?>,
    private val onHandle: Function1<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * A page with no entry in pages shows null as its second line. Each callback is wrapped to
     * receive the page, and scope, composer and changed go unused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?) =
        unnamed.PlainScreens.part("galleryPage", listOf(page.toString(), pages[page]?.toString()), "onBack" to onBack,
            "onPageEvent" to { onPageEvent(page) }, "onHandle" to { (onHandle as Function1<Any?, Any?>).invoke(page) })
}
