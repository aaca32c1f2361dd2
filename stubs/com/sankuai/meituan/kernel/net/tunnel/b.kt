// The app's own composables that its code calls under the short name kernel.net.tunnel.b; g is a
// work's detail page (unnamed.PlainScreens.workDetail); a and b two composables ComposableActionLambda
// restarts (cases 5 and 4) that nothing else tells of (PlainScreens.part, PlainScreens.items); M one with two
// actions that compose.creation.ComposableDualAction kind 1 restarts (PlainScreens.part).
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
}
