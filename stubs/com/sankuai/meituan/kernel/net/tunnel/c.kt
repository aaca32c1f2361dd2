// Stand-in for the short-named helper the screens call as kernel.net.tunnel.c: u is a gallery
// tab's pager position, t the tab at a pager position, handing on to the app's TabHelper; i the
// brush icon; n the task page's background (a plain placeholder).
package com.sankuai.meituan.kernel.net.tunnel

import compose.gallery.GalleryTab

object c {
    @JvmStatic fun u(tab: GalleryTab): Int = TabHelper.tabIndexOf(tab)

    @JvmStatic fun t(page: Int): GalleryTab = TabHelper.tabForPage(page)

    /** The brush icon a purchase button shows beside its price. */
    @JvmStatic fun i(): org.jetbrains.compose.resources.f = alvevex.composeapp.generated.resources.DrawableResources.brushIcon()

    /** The task page's full-size background. */
    @JvmStatic fun n(): org.jetbrains.compose.resources.f = org.jetbrains.compose.resources.f("drawable:task_background", emptySet<Any>())
}
