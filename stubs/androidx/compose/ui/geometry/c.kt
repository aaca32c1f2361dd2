// Stand-in for Compose's Offset (short name geometry.c, long name Offset): x and y packed in one
// Long, x in the high and y in the low 32 bits.
package androidx.compose.ui.geometry

class c(val packed: Long) {
    constructor(x: Float, y: Float) : this((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))

    val x: Float get() = Float.fromBits((packed shr 32).toInt())
    val y: Float get() = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    companion object {
        val Zero = c(0f, 0f)

        /** The x of a packed offset. */
        @JvmStatic fun e(packed: Long): Float = c(packed).x

        /** The y of a packed offset. */
        @JvmStatic fun f(packed: Long): Float = c(packed).y

        /** The packed offset with x replaced and y kept (Offset.copy(x = x)). */
        @JvmStatic fun a(x: Float, mask: Int, packed: Long): Long = c(x, c(packed).y).packed
    }
}

typealias Offset = c
