/*
 * Draw block that draws the content first, then paints a white marker at the elapsed play
 * position. It also covers the areas left of the padding and right of the border with translucent
 * gray. Positions are the seconds between startTimeState and elapsedMillisState, multiplied by
 * widthPx. widthPx is read as a dp count per second.
 */
package compose.video

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

class ProgressMarkerDrawer(
    private val widthPx: Float,
    private val padWidthDp: Float,
    private val borderWidthDp: Float,
    private val elapsedMillisState: MutableLongState,
    private val startTimeState: State<Long>
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope): Unit = with(drawScope) {
        drawContent()
        val widthPerSecondPx = widthPx.dp.toPx()
        // Example: elapsed 5000 and start 2000 give 3 seconds, so at widthPx 40 and density 1 the
        // marker sits at x 120.
        val startTimePx = (elapsedMillisState.longValue - startTimeState.value) / 1000f
        val startPx = startTimePx * widthPerSecondPx
        val paddingPx = padWidthDp.dp.toPx()
        // The marker is drawn only strictly between the padding and the border, so it never lands
        // inside a gray band.
        if (startPx > paddingPx && startPx < borderWidthDp.dp.toPx()) {
            val playedTimePx = (elapsedMillisState.longValue - startTimeState.value) / 1000f
            val playedPx = playedTimePx * widthPx.dp.toPx()
            drawRect(
                color = Color.White,
                topLeft = Offset(playedPx, 0f),
                size = size.copy(width = 2.dp.toPx())
            )
        }
        // Both bands span the full height, and the right one reaches to the far edge of the drawn
        // area.
        val playedColor = Color.DarkGray.copy(alpha = 0.5f)
        // left side hide
        drawRect(
            color = playedColor,
            size = size.copy(width = padWidthDp.dp.toPx())
        )
        // right side hide
        drawRect(
            color = playedColor,
            topLeft = Offset(borderWidthDp.dp.toPx(), 0f),
            size = size.copy(width = size.width - borderWidthDp.dp.toPx())
        )
    }
}
