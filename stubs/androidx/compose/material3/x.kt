// Stand-in for Material 3's ColorScheme (short name x): the 36 scheme colours in Compose's order
// (primary first); a is primary, s onSurfaceVariant.
package androidx.compose.material3

class x(vararg colors: Long) {
    private val all = colors.copyOf()

    @JvmField val a: Long = all[0]
    @JvmField val s: Long = all[18]

    val primary get() = androidx.compose.ui.graphics.Color.packed(all[0])
    val onPrimary get() = androidx.compose.ui.graphics.Color.packed(all[1])
    val background get() = androidx.compose.ui.graphics.Color.packed(all[13])
    val surface get() = androidx.compose.ui.graphics.Color.packed(all[15])
    val onSurface get() = androidx.compose.ui.graphics.Color.packed(all[16])
    val onSurfaceVariant get() = androidx.compose.ui.graphics.Color.packed(all[18])

    /** The colour at its position in the scheme. */
    fun at(index: Int): Long = all[index]
}
