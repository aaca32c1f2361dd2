// Stand-in for Compose's Color under its long name: the packed colour the short-named A holds.
package androidx.compose.ui.graphics

class Color private constructor(val packed: Long, @Suppress("UNUSED_PARAMETER") tag: Unit) {
    override fun equals(other: Any?) = other is Color && other.packed == packed
    override fun hashCode() = packed.hashCode()

    fun copy(alpha: Float): Color = packed(A.b(packed, alpha))

    companion object {
        fun packed(value: Long) = Color(value, Unit)

        val Black = packed(A.d_3)
        val White = packed(A.b_3)
        val Transparent = packed(A.g)
        val Gray = packed(A.e)
        val DarkGray = packed(A.c)
        val LightGray = packed(A.d)
        val Unspecified = packed(A.h_3)
    }
}

fun Color(color: Long): Color = Color.packed(K.e(color))

fun Color(color: Int): Color = Color.packed(K.c(color))

/** Color(value: ULong): a colour from its packed bits, as Compose's value class is built. */
fun Color(value: ULong): Color = Color.packed(value.toLong())

/** The Android colour int of this colour. */
fun Color.toArgb(): Int = A.toArgb(packed)
