// Stand-in for Compose's LayoutCoordinates (short name x): q is the size, width in the high and
// height in the low 32 bits; size is the same as an IntSize.
package androidx.compose.ui.layout

interface x {
    fun q(): Long

    val size: androidx.compose.ui.unit.IntSize
        get() = q().let { androidx.compose.ui.unit.IntSize((it shr 32).toInt(), (it and 0xFFFFFFFFL).toInt()) }
}
