// Stand-in for Compose's LayoutCoordinates (short name x): q is the size, width in the high and
// height in the low 32 bits.
package androidx.compose.ui.layout

interface x {
    fun q(): Long
}
