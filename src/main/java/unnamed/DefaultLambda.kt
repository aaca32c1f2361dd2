package unnamed

import compose.gallery.GalleryTab

/**
 * Fixed lambdas of the main screen, picked by [kind]: 2 is the consent dialog's dismiss request (and a creator card's capture-free action),
 * which does nothing (only its buttons close it); 3 is the gallery pager's page count, one page
 * for each tab.
 */
class DefaultLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Counted from GalleryTab's entries at each call, so adding a tab adds a pager page.
        3 -> GalleryTab.entries.size
        else -> Unit
    }
}
