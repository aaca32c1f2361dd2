// Stand-in for Compose's Brush (short name N): a gradient of colour stops; a view shows its
// first colour.
package androidx.compose.ui.graphics

open class N(@JvmField val colors: List<Long>) {
    /** The gradient makers (Brush.linearGradient, ...); the stand-in keeps the colours in order. */
    companion object {
        fun linearGradient(colors: List<Color>): N = N(colors.map { it.packed })
        fun verticalGradient(colors: List<Color>): N = N(colors.map { it.packed })
        fun horizontalGradient(colors: List<Color>): N = N(colors.map { it.packed })
        /**
         * The stop fractions are dropped here, whereas Compose places each colour at its fraction.
         */
        fun verticalGradient(vararg colorStops: Pair<Float, Color>): N = N(colorStops.map { it.second.packed })
        fun linearGradient(colors: List<Color>, start: androidx.compose.ui.geometry.Offset, end: androidx.compose.ui.geometry.Offset): N =
            N(colors.map { it.packed })
        fun horizontalGradient(colors: List<Color>, startX: Float, endX: Float): N = N(colors.map { it.packed })
    }
}
