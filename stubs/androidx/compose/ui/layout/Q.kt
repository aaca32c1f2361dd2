// Stand-in for Compose's Measurable (short name Q): C measures under packed constraints
// (androidx.compose.ui.unit.a) and gives a placeable of width a_3 and height b_3.
package androidx.compose.ui.layout

interface Q {
    fun C(constraints: Long): Placeable

    /** Compose's Placeable: the measured width (a_3) and height (b_3). */
    open class Placeable(@JvmField val a_3: Int, @JvmField val b_3: Int)
}
