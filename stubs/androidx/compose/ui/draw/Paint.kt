// Compose's clipToBounds and paint modifiers under their long names: the view clips what it draws
// to its bounds, and shows the painter as its background (a bitmap painter's bitmap, another
// painter's placeholder colour).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.clipToBounds(): Modifier = element { it.clipBounds = android.graphics.Rect(0, 0, it.width, it.height) }

/**
 * contentScale goes unused; Compose scales the painter with it.
 */
fun Modifier.paint(painter: androidx.compose.ui.graphics.painter.Painter, contentScale: androidx.compose.ui.layout.ContentScale? = null): Modifier =
    element { v ->
        v.background = if (painter is androidx.compose.ui.graphics.painter.a) {
            android.graphics.drawable.BitmapDrawable(v.resources, painter.image.bitmap)
        } else {
            android.graphics.drawable.ColorDrawable(painter.color.toInt())
        }
    }
