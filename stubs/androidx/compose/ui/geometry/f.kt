// Stand-in for Compose's Size helpers (short name geometry.f): width and height packed in one
// Long, width in the high and height in the low 32 bits; e reads the width, c the height.
package androidx.compose.ui.geometry

object f {
    @JvmStatic fun e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
