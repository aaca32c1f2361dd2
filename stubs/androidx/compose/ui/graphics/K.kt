// Stand-in for Compose's ColorKt (short name K): e makes a colour from ARGB bits; s is graphicsLayer.
package androidx.compose.ui.graphics

object K {
    /** RectangleShape. */
    @JvmField val a_3: Any = androidx.compose.foundation.shape.e(0f)

    /** Color(argb: Long). */
    @JvmStatic fun e(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32

    /** Color(argb: Int). */
    @JvmStatic fun c(argb: Int): Long = e(argb.toLong())

    /** Modifier.graphicsLayer(scaleX, scaleY, alpha, ..., shape, clip) with defaults by mask: the stand-in draws no layer. */
    @JvmStatic fun t(modifier: androidx.compose.ui.q, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float,
                     shape: Any?, clip: Boolean, defaults: Int): androidx.compose.ui.q = modifier

    /** Modifier.graphicsLayer(block). */
    @JvmStatic fun s(modifier: androidx.compose.ui.Modifier, block: (a0) -> Unit): androidx.compose.ui.Modifier = modifier.graphicsLayer(block)

    /** Paint(). */
    @JvmStatic fun i(): Paint = Paint()

    /** Path(). */
    @JvmStatic fun j(): k = androidx.compose.ui.graphics.k()

    /** PathMeasure(). */
    @JvmStatic fun k(): m = androidx.compose.ui.graphics.m()

    /** Throws an IllegalArgumentException with the message (a failed require). */
    @JvmStatic fun B(message: String): Nothing = throw IllegalArgumentException(message)
}
