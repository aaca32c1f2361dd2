// Stand-in for Compose's Arrangement (short name k): the spacing between a row's or column's
// children in dp; the plain arrangements have none. g is a spaced arrangement (spacedBy; the
// field g SpaceBetween, no spacing here), j an alignment inside it.
package androidx.compose.foundation.layout

open class k internal constructor(@JvmField val spacing: Float) {
    companion object {
        @JvmField val a = k(0f)
        @JvmField val c = k(0f)
        @JvmField val e = k(0f)
        /**
         * As SpaceBetween, this shares out no free room, unlike Compose, which spreads leftover
         * room between children.
         */
        @JvmField val f = k(0f)
        @JvmField val g = k(0f)

        /** spacedBy(space). */
        @JvmStatic fun g(space: Float): g = g(space, true, null)

        @JvmStatic fun g(space: Int): g = g(space.toFloat(), true, null)
    }
}

/** A spaced arrangement: space between the children, aligned by alignment. */
class g(space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?) : k(space)

/** The alignment of a spaced arrangement's children. */
class j(@JvmField val alignment: Any?, mask: Int)
