// Stand-in for the short-named helper the screens call as kernel.net.tunnel.c: u is a gallery
// tab's pager position, t the tab at a pager position, handing on to the app's TabHelper; i the
// brush icon; l the avatar placeholder, m the empty gallery picture, n the task page's background
// (plain placeholders: the first commit ships none).
package com.sankuai.meituan.kernel.net.tunnel

import compose.gallery.GalleryTab

object c {
    @JvmStatic fun u(tab: GalleryTab): Int = TabHelper.tabIndexOf(tab)

    @JvmStatic fun t(page: Int): GalleryTab = TabHelper.tabForPage(page)

    /** The brush icon a purchase button shows beside its price. */
    @JvmStatic fun i(): org.jetbrains.compose.resources.f = alvevex.composeapp.generated.resources.DrawableResources.brushIcon()

    /** The avatar placeholder an author's picture shows while it loads or when it fails. */
    @JvmStatic fun l(): org.jetbrains.compose.resources.f = avatarPlaceholder

    /** The empty gallery's picture. */
    @JvmStatic fun m(): org.jetbrains.compose.resources.f = galleryEmpty

    private val avatarPlaceholder = org.jetbrains.compose.resources.f("drawable:avatar_placeholder", emptySet<Any>())
    private val galleryEmpty = org.jetbrains.compose.resources.f("drawable:gallery_empty", emptySet<Any>())

    /** The task page's full-size background. */
    @JvmStatic fun n(): org.jetbrains.compose.resources.f = org.jetbrains.compose.resources.f("drawable:task_background", emptySet<Any>())
}
