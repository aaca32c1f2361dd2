// Stand-in for Compose foundation's clickable and background modifiers and Image, under their long
// names, applied to Android views.
package androidx.compose.foundation

import android.widget.ImageView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = element { v ->
    v.isClickable = true
    v.setOnClickListener { if (enabled) onClick() }
}

/**
 * The shape is ignored here; Compose fills the background within that shape.
 */
fun Modifier.background(color: Color, shape: Any? = null): Modifier = element { v ->
    if (A.isSpecified(color.packed)) v.setBackgroundColor(A.toArgb(color.packed))
}

fun Modifier.background(brush: Brush, shape: Any? = null, alpha: Float = 1f): Modifier = element { v ->
    brush.colors.firstOrNull()?.let { v.setBackgroundColor(A.toArgb(it)) }
}

/** Image: a plain placeholder view of the painter's colour, sized by its modifier. */
fun Image(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier = Modifier,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f) =
    currentComposer().emit({ ImageView(it) }, { v ->
        v.contentDescription = contentDescription
        v.setBackgroundColor(A.toArgb(painter.color))
        modifier.applyTo(v)
    }, null)
