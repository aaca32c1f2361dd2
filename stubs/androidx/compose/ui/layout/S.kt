// Stand-in for Compose's MeasurePolicy (short name S): what a layout node is measured by; the
// stand-in's row, column and box policies are its kinds.
package androidx.compose.ui.layout

interface S
