package com.sankuai.meituan.kernel.net.tunnel

import compose.gallery.GalleryTab

/** Maps gallery tabs to their pager positions (the enum's order). */
object TabHelper {
    @JvmStatic fun tabIndexOf(tab: GalleryTab): Int = tab.ordinal
}
