// Stand-ins for Compose's Density (short name b: N turns pixels into dp, o0 dp into pixels) and
// LayoutDirection (short name k), for the screen the composition shows on. Density is b's long name.
package androidx.compose.ui.unit

open class b(@JvmField val density: Float) {
    /** The density itself. */
    fun b(): Float = density

    /** toDp(px). */
    fun N(px: Int): Float = px / density

    /** toDp(px) under its other short name. */
    fun Q(px: Int): Float = N(px)

    /** toPx(dp). */
    fun o0(dp: Float): Float = dp * density

    /** toDp() of a pixel count, as Density's member. */
    fun Int.toDp(): Dp = Dp(this / density)
}

/** Compose's Density under its long name. */
typealias Density = b

class k private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val a = k("Ltr")
        @JvmField val b = k("Rtl")
    }
}
