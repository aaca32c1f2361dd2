// Stand-in for Compose's border modifier element (BorderModifierNodeElement): the view gets a
// stroke of the width (dp) in the brush's first colour.
package androidx.compose.foundation

import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.N
import androidx.compose.ui.q

class BorderModifierNodeElement(@JvmField val width: Number, @JvmField val brush: N, @JvmField val shape: Any?) : q {
    override fun elements() = listOf<(android.view.View) -> Unit>({ v ->
        val color = brush.colors.firstOrNull() ?: return@listOf
        // Shape ignored; Compose strokes the border along the shape.
        v.background = GradientDrawable().apply {
            setStroke(maxOf(1, (width.toFloat() * v.resources.displayMetrics.density).toInt()), A.toArgb(color))
        }
    })
}
