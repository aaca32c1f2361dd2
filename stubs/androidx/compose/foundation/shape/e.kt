// Stand-in for Compose's RoundedCornerShape (short name e); f.a makes one from a corner size (the
// field f.a is CircleShape), a is its corner size, whose a gives it in pixels for a size and density.
package androidx.compose.foundation.shape

open class e @JvmOverloads constructor(@JvmField val corner: Float, percent: Float = -1f) {
    @JvmField val a = CornerSize(corner, percent)

    /** A corner of dp, or of percent of the shorter side when percent is given. */
    class CornerSize(private val dp: Float, private val percent: Float = -1f) {
        fun a(size: Long, density: Float): Float = if (percent < 0f) dp * density else
            minOf(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())) * percent / 100f
    }
}

object f {
    /** CircleShape: corners of half the shorter side. */
    @JvmField val a: e = e(0f, 50f)

    @JvmStatic fun a(corner: Int): e = e(corner.toFloat())

    @JvmStatic fun a(corner: Float): e = e(corner)
}

/** RoundedCornerShape(size) under its long name; with four sizes the view stand-in rounds every corner by the first. */
fun RoundedCornerShape(size: androidx.compose.ui.unit.Dp): e = e(size.value)

fun RoundedCornerShape(topStart: androidx.compose.ui.unit.Dp, topEnd: androidx.compose.ui.unit.Dp,
                       bottomEnd: androidx.compose.ui.unit.Dp, bottomStart: androidx.compose.ui.unit.Dp): e = e(topStart.value)
