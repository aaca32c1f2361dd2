// Stand-in for Compose's Brush (short name N): a gradient of colour stops; a view shows its
// first colour.
package androidx.compose.ui.graphics

open class N(@JvmField val colors: List<Long>) {
    companion object
}
