// The app's own composables that its code calls under the short name kernel.net.tunnel.b; g is a
// work's detail page (compose.gallery.GalleryDetailScreen); a and b two composables ComposableActionLambda
// restarts (cases 5 and 4) that nothing else tells of (PlainScreens.part, PlainScreens.items); M one with two
// actions that compose.creation.ComposableDualAction kind 1 restarts (PlainScreens.part); j and e a work's
// line and a work's screen that compose.gallery's ComposableWrapper and ComposableScreen restart (e, compose.gallery.WorkScreen,
// also the work pager's page, GalleryPagerPage, and the gallery's detail pane, TopicPaneContent; k the pager's empty page); i a hazed
// bar (compose.gallery.ComposableDispatcher kind 0): its content, then its click.
package com.sankuai.meituan.kernel.net.tunnel

object b {
    @JvmStatic fun M(primary: Function0<*>, secondary: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("b.M", emptyList(), "primary" to primary, "secondary" to secondary)

    @JvmStatic fun g(work: repositories.GalleryWork, modifier: Any?, sharedScope: Any?, animatedScope: Any?, onBackToList: Function1<*, *>,
                     onBack: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        compose.gallery.GalleryDetailScreen(work, modifier as viewmodels.ListViewModel?, sharedScope as androidx.compose.animation.w0,
            animatedScope as androidx.compose.animation.o, onBackToList, onBack)

    @JvmStatic fun a(modifier: Any?, firstCallback: Function0<*>, secondCallback: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("b.a", emptyList(), "firstCallback" to firstCallback, "secondCallback" to secondCallback)

    @JvmStatic fun b(items: List<*>, callback: Function0<*>, onItem: Function1<*, *>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.items("b.b", items, listOf(onItem), "callback" to callback)

    @JvmStatic fun j(enabled: Boolean, work: repositories.GalleryWorkDetail, selected: Boolean, composer: androidx.compose.runtime.p, changed: Int, defaults: Int) =
        unnamed.PlainScreens.part("workLine", listOf(work.id, work.nickname))

    @JvmStatic fun e(
        modifier: Any?, enabled: Boolean = false, params: repositories.GalleryWorkDetail, origin: compose.gallery.GalleryTab?, topicId: String?,
        pageIndexState: Boolean, loading: Boolean = false, visibilityScope: Any?, enterTransition: Any?, taskViewModel: Any? = null,
        userRepository: Any? = null, onRetry: Function0<*>, onItemClick: Function1<*, *>, onLoadMore: Function1<*, *>, historyViewModel: Any? = null,
        onDismiss: Function0<*>? = null, content: Function2<*, *, *>? = null,
        composer: androidx.compose.runtime.p = androidx.compose.runtime.currentComposer(), changed: Int = 0, defaults: Int = 0,
    ) = compose.gallery.WorkScreen(params, taskViewModel as viewmodels.TaskViewModel?,
        userRepository as repositories.UserRepository?, historyViewModel as viewmodels.HistoryViewModel?, onRetry, onItemClick, onLoadMore)

    /** The work pager's empty page (compose.gallery.GalleryPagerPage): a page past the loaded works. */
    @JvmStatic fun k() = unnamed.PlainScreens.part("emptyWorkPage", emptyList())

    @JvmStatic fun i(hazeState: dev.chrisbanes.haze.i?, tint: Long?, flag: Boolean, content: kotlin.jvm.functions.n, onClick: Function0<*>,
                     composer: androidx.compose.runtime.p, changed: Int) {
        content.n(composer, 0)
        unnamed.PlainScreens.part("b.i", emptyList(), "onClick" to onClick)
    }
}
