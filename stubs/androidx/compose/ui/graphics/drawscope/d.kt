// Stand-in for Compose's DrawScope (short name d): h its size, b its density, w draws a rounded
// rectangle (colour, top left, size, corner radius, style); T is a size less an offset. Sizes and
// offsets are two floats packed in a long, as Compose packs them. The view stand-in hands no draw
// scope out (views draw themselves), so nothing draws through it here.
package androidx.compose.ui.graphics.drawscope

interface d {
    fun h(): Long

    fun b(): Float

    fun w(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?)

    companion object {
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
