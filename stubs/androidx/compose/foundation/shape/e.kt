// Stand-in for Compose's RoundedCornerShape (short name e); f.a makes one from a corner size.
package androidx.compose.foundation.shape

open class e(@JvmField val corner: Float)

object f {
    @JvmStatic fun a(corner: Int): e = e(corner.toFloat())

    @JvmStatic fun a(corner: Float): e = e(corner)
}
