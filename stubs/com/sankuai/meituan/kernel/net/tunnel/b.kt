// The app's own composables that its code calls under the short name kernel.net.tunnel.b; g is a
// work's detail page (unnamed.PlainScreens.workDetail); a and b two composables ComposableActionLambda
// restarts (cases 5 and 4) that nothing else tells of (PlainScreens.part, PlainScreens.items); M one with two
// actions that compose.creation.ComposableDualAction kind 1 restarts (PlainScreens.part); j and e a work's
// line and a work's screen that compose.gallery's ComposableWrapper and ComposableScreen restart; i a hazed
// bar (compose.gallery.ComposableDispatcher kind 0): its content, then its click.
package com.sankuai.meituan.kernel.net.tunnel

object b {
    @JvmStatic fun M(primary: Function0<*>, secondary: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("b.M", emptyList(), "primary" to primary, "secondary" to secondary)

    @JvmStatic fun g(work: repositories.GalleryWork, modifier: Any?, sharedScope: Any?, animatedScope: Any?, onBackToList: Function1<*, *>,
                     onBack: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.workDetail(work.id, onBack)

    @JvmStatic fun a(modifier: Any?, firstCallback: Function0<*>, secondCallback: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("b.a", emptyList(), "firstCallback" to firstCallback, "secondCallback" to secondCallback)

    @JvmStatic fun b(items: List<*>, callback: Function0<*>, onItem: Function1<*, *>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.items("b.b", items, listOf(onItem), "callback" to callback)

    @JvmStatic fun j(enabled: Boolean, work: repositories.GalleryWorkDetail, selected: Boolean, composer: androidx.compose.runtime.p, changed: Int, defaults: Int) =
        unnamed.PlainScreens.part("workLine", listOf(work.id, work.nickname))

    @JvmStatic fun e(
        padding: Any?, enabled: Boolean, work: repositories.GalleryWorkDetail, tab: compose.gallery.GalleryTab?, label: String?, selected: Boolean,
        loading: Boolean, sharedScope: Any?, animatedScope: Any?, taskViewModel: Any?, userRepository: Any?, onClick: Function0<*>,
        onBack: Function1<*, *>, onRefresh: Function1<*, *>, historyViewModel: Any?, onDismiss: Function0<*>, content: Function2<*, *, *>,
        composer: androidx.compose.runtime.p, changed: Int, defaults: Int,
    ) = unnamed.PlainScreens.part("workScreen", listOf(work.id, work.nickname, label), "onClick" to onClick, "onDismiss" to onDismiss)

    @JvmStatic fun i(hazeState: dev.chrisbanes.haze.i?, tint: Long?, flag: Boolean, content: kotlin.jvm.functions.n, onClick: Function0<*>,
                     composer: androidx.compose.runtime.p, changed: Int) {
        content.n(composer, 0)
        unnamed.PlainScreens.part("b.i", emptyList(), "onClick" to onClick)
    }
}
