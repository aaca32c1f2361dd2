// Stand-in for Material 3's ColorScheme (short name x): the 36 scheme colours in Compose's order
// (primary first); a is primary, s onSurfaceVariant.
package androidx.compose.material3

class x(vararg colors: Long) {
    private val all = colors.copyOf()

    @JvmField val a: Long = all[0]
    @JvmField val s: Long = all[18]

    /** The colour at its position in the scheme. */
    fun at(index: Int): Long = all[index]
}
