package compose.gallery

import androidx.compose.ui.graphics.N

/** The gallery's shared brushes: its dark background (as the gallery screen paints it), and a fade into it. */
object GalleryStyles {
    /**
     * Both stops are the same opaque colour, so this brush paints a solid fill.
     */
    @JvmField val background = N(listOf(androidx.compose.ui.graphics.K.e(0xFF212121L), androidx.compose.ui.graphics.K.e(0xFF212121L)))

    /**
     * Same colour, from zero alpha to full: a fade from clear into the background.
     */
    @JvmField val gradientBrush = N(listOf(androidx.compose.ui.graphics.K.e(0x00212121L), androidx.compose.ui.graphics.K.e(0xFF212121L)))
}
