// Stand-in for Compose's DrawScope (short name d): h its size, b its density, w draws a rounded
// rectangle (colour, top left, size, corner radius, style), l a path, X a line, b0 turns dp into pixels; T is a size less an offset. Sizes and
// offsets are two floats packed in a long, as Compose packs them. The view stand-in hands no draw
// scope out (views draw themselves), so nothing draws through it here.
package androidx.compose.ui.graphics.drawscope

interface d {
    fun h(): Long

    fun b(): Float

    fun w(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?)

    /** drawPath(path, colour, alpha, style). */
    fun drawPath(path: android.graphics.Path, color: Long, alpha: Float, style: Any?)

    /** drawLine(colour, start, end, stroke width, alpha). */
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, alpha: Float)

    /** Dp.toPx(). */
    fun b0(dp: Float): Float = dp * b()

    /** Dp.toPx() under its long name. */
    fun androidx.compose.ui.unit.Dp.toPx(): Float = b0(value)

    /** The size of the drawing area, under its long name. */
    val size: androidx.compose.ui.geometry.Size get() = androidx.compose.ui.geometry.Size(h())

    /** drawRect(color, topLeft, size): a rectangle with square corners. */
    fun drawRect(color: androidx.compose.ui.graphics.Color, topLeft: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Zero,
                 size: androidx.compose.ui.geometry.Size = this.size) = w(color.packed, topLeft.packed, size.packed, 0L, null)

    /**
     * X ignores its mask, so a defaulted alpha arrives as the zero the caller passes, whereas
     * Compose draws at alpha 1.
     */
    companion object {
        /** drawPath with the default-argument mask (alpha 1 when bit 4 is set). */
        @JvmStatic fun l(scope: d, path: androidx.compose.ui.graphics.k, color: Long, alpha: Float, style: Any?, mask: Int) =
            scope.drawPath(path.a, color, if (mask and 4 != 0) 1f else alpha, style)

        /** drawLine(brush, start, end, width, ...) with the default-argument mask; the brush is one colour. */
        @JvmStatic fun X(scope: d, brush: androidx.compose.ui.graphics.f0, start: Long, end: Long, strokeWidth: Float, alpha: Float, mask: Int) =
            scope.drawLine(brush.value, start, end, strokeWidth, alpha)

        @JvmStatic fun T(size: Long, offset: Long): Long {
            val width = Float.fromBits((size ushr 32).toInt()) - Float.fromBits((offset ushr 32).toInt())
            val height = Float.fromBits(size.toInt()) - Float.fromBits(offset.toInt())
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }
    }
}

/** Compose's Stroke (short name h): width, miter, cap, join and path effect, defaults by mask. */
class h(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int,
        @JvmField val pathEffect: androidx.compose.ui.graphics.l?, mask: Int)

/** Compose's ContentDrawScope under its long name (short name ui.node.G). */
typealias ContentDrawScope = androidx.compose.ui.node.G
