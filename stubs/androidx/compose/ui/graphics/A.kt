// Stand-in for Compose's Color (short name A): a value packed in a Long as Compose packs sRGB
// colours (ARGB in the high 32 bits); the companion holds the named colours.
package androidx.compose.ui.graphics

class A(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is A && other.a == a
    override fun hashCode() = a.hashCode()
    /**
     * This prints the ARGB value in hex, whereas Compose's Color prints its channels and colour
     * space.
     */
    override fun toString() = i(a)

    companion object {
        /** Black. */
        @JvmField val d_3: Long = K.e(0xFF000000L)
        /** White. */
        @JvmField val b_3: Long = K.e(0xFFFFFFFFL)
        /** Transparent. */
        @JvmField val g: Long = 0L
        /** Gray. */
        @JvmField val e: Long = K.e(0xFF888888L)
        /** Dark gray. */
        @JvmField val c: Long = K.e(0xFF444444L)
        /** Light gray. */
        @JvmField val d: Long = K.e(0xFFCCCCCCL)
        /** Unspecified: "use the default". */
        @JvmField val h_3: Long = 16L

        /** copy(alpha). */
        @JvmStatic fun b(color: Long, alpha: Float): Long {
            val argb = toArgb(color)
            val a = (alpha.coerceIn(0f, 1f) * 255 + 0.5f).toInt()
            return K.e(((a.toLong() shl 24) or (argb.toLong() and 0xFFFFFFL)))
        }

        /** toString. */
        @JvmStatic fun i(color: Long): String = "Color(#" + Integer.toHexString(toArgb(color)) + ")"

        /** The Android colour int of a packed colour. */
        @JvmStatic fun toArgb(color: Long): Int = (color ushr 32).toInt()

        /** Whether a packed colour is given (not Unspecified). */
        @JvmStatic fun isSpecified(color: Long): Boolean = color != 16L
    }
}
