/*
 * Draws a progress outline. A rounded rectangle, inset by half the stroke width, is stroked in
 * trackColor and then measured with a path measure. A piece of it, whose length is the progress
 * fraction of the full length, is then stroked over it in progressColor. The piece ends at the
 * full length minus xPosition, so it grows backward from that point as progress rises.
 */
package compose.navigation

import androidx.compose.runtime.P0
import androidx.compose.ui.geometry.f
import androidx.compose.ui.graphics.K
import androidx.compose.ui.graphics.U
import androidx.compose.ui.graphics.drawscope.d
import androidx.compose.ui.graphics.drawscope.h
import androidx.compose.ui.graphics.k
import androidx.compose.ui.graphics.m
import com.xiaomi.mipush.sdk.t
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P

class ProgressArcCanvasDrawer(
    val strokeWidth: Float,
    val trackColor: Long,
    val progressColor: Long,
    val cornerRadius: Float,
    val progress: P0<*>,
) : (d) -> Unit {
    override fun invoke(canvas: d) {
        val strokePx: Float = canvas.b0(strokeWidth)
        val inset: Float = strokePx / 2f
        val trackPath: k = K.j()
        val right: Float = f.e(canvas.h()) - inset
        val bottom: Float = f.c(canvas.h()) - inset
        val cornerPx: Float = canvas.b0(cornerRadius)
        U.b(trackPath, P.d(inset, inset, right, bottom, t.a(cornerPx, cornerPx)))
        val trackStrokeStyle: h = h(strokePx, 0.0f, 0, 0, null, 30)
        d.l(canvas, trackPath, trackColor, 0.0f, trackStrokeStyle, 52)
        val pathMeasure: m = K.k()
        pathMeasure.d(trackPath)
        val pathLength: Float = pathMeasure.a.getLength()
        // progress.value must be a Number or the cast throws. A value of 0.5 with pathLength 400
        // gives length 200.
        val length: Float = (progress.value as Number).toFloat() * pathLength
        val xPosition: Float = f.e(canvas.h()) / 2f
        val resultPath: k = K.j()
        var end: Float = pathLength - xPosition
        var start: Float = end - length
        // Shift the segment forward instead of starting before the path's beginning
        if (start < 0.0f) {
            // Example: pathLength 400, xPosition 100 and length 350 give end 300 and start -50, so
            // end becomes 350 and start 0, keeping the full length of 350.
            end -= start
            start = 0.0f
        }
        pathMeasure.b(start, end, resultPath)

        val progressStrokeStyle: h = h(strokePx, 0.0f, 1, 1, null, 18)
        d.l(canvas, resultPath, progressColor, 0.0f, progressStrokeStyle, 52)
    }
}
