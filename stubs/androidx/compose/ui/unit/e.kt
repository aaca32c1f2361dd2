// Stand-in for Compose's Dp boxed as an object (short name e), its value (a) in dp; ordered by
// value (compareTo), and e.a(x, y) is Dp's equals on two raw values.
package androidx.compose.ui.unit

data class e(@JvmField val a: Float) : Comparable<e> {
    override fun compareTo(other: e): Int = a.compareTo(other.a)

    companion object {
        @JvmStatic
        fun a(first: Float, second: Float): Boolean = first == second
    }
}
