// Stand-in for Compose's MeasureScope (short name m0): the density a layout measures with (N turns
// pixels into dp).
package androidx.compose.ui.layout

open class m0(density: Float) : androidx.compose.ui.unit.b(density)
