// Stand-in for Compose's HorizontalAlignElement (Modifier.align in a column): the alignment is
// kept; the stand-in column places its children at the start.
package androidx.compose.foundation.layout

class HorizontalAlignElement(@JvmField val alignment: Any?) : androidx.compose.ui.q
