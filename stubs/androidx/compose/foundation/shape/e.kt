// Stand-in for Compose's RoundedCornerShape (short name e); f.a makes one from a corner size, a is
// its corner size, whose a gives it in pixels for a size and density.
package androidx.compose.foundation.shape

open class e(@JvmField val corner: Float) {
    @JvmField val a = CornerSize(corner)

    class CornerSize(private val dp: Float) {
        fun a(size: Long, density: Float): Float = dp * density
    }
}

object f {
    @JvmStatic fun a(corner: Int): e = e(corner.toFloat())

    @JvmStatic fun a(corner: Float): e = e(corner)
}

/** RoundedCornerShape(size) under its long name; with four sizes the view stand-in rounds every corner by the first. */
fun RoundedCornerShape(size: androidx.compose.ui.unit.Dp): e = e(size.value)

fun RoundedCornerShape(topStart: androidx.compose.ui.unit.Dp, topEnd: androidx.compose.ui.unit.Dp,
                       bottomEnd: androidx.compose.ui.unit.Dp, bottomStart: androidx.compose.ui.unit.Dp): e = e(topStart.value)
