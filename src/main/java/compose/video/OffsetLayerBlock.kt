/*
 * Graphics layer block that moves a layer up by its own height and left by its own width, then
 * right by the sum of two scaled offsets.
 */
package compose.video

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class OffsetLayerBlock(
    private val widthPx: Float,
    private val widthTimeOffsetPx: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope): Unit = with(layer) {
        // Both widths are read as dp counts and scaled by density; at density 2, values 10 and 30
        // give translationX of 80 minus the layer width.
        val offsetEmptySpace = widthPx.dp.toPx()

        val parcelOffset =
            widthTimeOffsetPx.dp.toPx() + offsetEmptySpace

        translationX = parcelOffset - size.width
        translationY = -(size.height)
    }
}
