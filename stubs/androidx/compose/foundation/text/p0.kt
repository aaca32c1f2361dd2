// Stand-in for Compose's default text size (short name p0): b is the size of one line of ten
// "H" in the style's font size (14 sp when unset), width in the high 32 bits, height in the low.
package androidx.compose.foundation.text

import androidx.compose.ui.text.K
import androidx.compose.ui.unit.b

object p0 {
    @JvmStatic fun b(style: K, density: b, resolver: Any?): Long {
        val sp = if (style.fontSize != 0L) Float.fromBits((style.fontSize and 0xffffffffL).toInt()) else 14f
        // Measures in the default typeface, ignoring resolver.
        val paint = android.graphics.Paint().apply { textSize = sp * density.density }
        val width = kotlin.math.ceil(paint.measureText("HHHHHHHHHH")).toLong()
        val height = kotlin.math.ceil(paint.fontMetrics.let { it.descent - it.ascent }).toLong()
        return (width shl 32) or height
    }
}
