package com.sankuai.meituan.kernel.net.tunnel

import compose.gallery.GalleryTab

/** Maps gallery tabs to their pager positions (the enum's order) and back. */
object TabHelper {
    @JvmStatic fun tabIndexOf(tab: GalleryTab): Int = tab.ordinal

    /** The tab at a pager position. */
    @JvmStatic fun tabForPage(page: Int): GalleryTab = GalleryTab.entries[page]
}

/** The gallery tab at this pager position. */
fun Int.fromIndex(): GalleryTab = TabHelper.tabForPage(this)
