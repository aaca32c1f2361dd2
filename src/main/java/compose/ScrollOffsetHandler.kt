package compose

import androidx.compose.runtime.MutableState

/**
 * The workflow page's scroll handler (GallerySectionContent hands it to the layered layout; the
 * first commit holds it nowhere): given the grid's scroll offset and the header's height, keeps
 * both, the offset less the page's top padding, for the workflow overlay.
 */
class ScrollOffsetHandler(
    val topPadding: Float,
    val scrollOffset: MutableState<Int>,
    val headerHeight: MutableState<Int>,
) : Function2<Any?, Any?, Unit> {
    /**
     * Both arguments are cast to Number, so a null or a non-number fails here. The offset is read
     * before the height is stored.
     */
    override fun invoke(offset: Any?, height: Any?) {
        // The padding is cut to an Int before subtracting, and the result never goes below zero:
        // offset 120 with padding 48.7 gives 72, offset 30 gives 0.
        scrollOffset.value = maxOf(0, (offset as Number).toInt() - topPadding.toInt())
        headerHeight.value = (height as Number).toInt()
    }
}
