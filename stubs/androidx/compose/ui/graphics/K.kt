// Stand-in for Compose's ColorKt (short name K): e makes a colour from ARGB bits.
package androidx.compose.ui.graphics

object K {
    /** RectangleShape. */
    @JvmField val a_3: Any = androidx.compose.foundation.shape.e(0f)

    /** Color(argb: Long). */
    @JvmStatic fun e(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32

    /** Color(argb: Int). */
    @JvmStatic fun c(argb: Int): Long = e(argb.toLong())

    /** Path(). */
    @JvmStatic fun j(): k = androidx.compose.ui.graphics.k()

    /** PathMeasure(). */
    @JvmStatic fun k(): m = androidx.compose.ui.graphics.m()

    /** Throws an IllegalArgumentException with the message (a failed require). */
    @JvmStatic fun B(message: String): Nothing = throw IllegalArgumentException(message)
}
