// The app's own composables that its code calls under the short name kernel.net.tunnel.b; g is a
// work's detail page (unnamed.PlainScreens.workDetail).
package com.sankuai.meituan.kernel.net.tunnel

object b {
    @JvmStatic fun g(work: repositories.GalleryWork, modifier: Any?, sharedScope: Any?, animatedScope: Any?, onBackToList: Function1<*, *>,
                     onBack: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.workDetail(work.id, onBack)
}
