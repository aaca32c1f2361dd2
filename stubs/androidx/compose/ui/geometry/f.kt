// Stand-in for Compose's Size (short name geometry.f): width and height packed in one Long, width
// in the high and height in the low 32 bits; a boxed size holds its packed value, e reads the
// width, c the height (width and height the boxed size's).
package androidx.compose.ui.geometry

data class f(@JvmField val packed: Long) {
    val width: Float get() = e(packed)
    val height: Float get() = c(packed)

    /** Size.copy(width, height). */
    fun copy(width: Float = this.width, height: Float = this.height): f =
        f((width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL))

    companion object {
        @JvmStatic fun e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}

/** Compose's Size under its long name. */
typealias Size = f
