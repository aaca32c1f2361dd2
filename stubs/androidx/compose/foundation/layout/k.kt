// Stand-in for Compose's Arrangement (short name k): the spacing between a row's or column's
// children (spacedBy) in dp; the plain arrangements have none.
package androidx.compose.foundation.layout

class k private constructor(@JvmField val spacing: Float) {
    companion object {
        @JvmField val a = k(0f)
        @JvmField val c = k(0f)
        @JvmField val e = k(0f)
        @JvmField val f = k(0f)

        /** spacedBy(space). */
        @JvmStatic fun g(space: Float): k = k(space)

        @JvmStatic fun g(space: Int): k = k(space.toFloat())
    }
}
