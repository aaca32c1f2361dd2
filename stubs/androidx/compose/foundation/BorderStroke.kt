// Stand-in for Compose's BorderStroke(width, color) under its long name: the short-named x.
package androidx.compose.foundation

fun BorderStroke(width: androidx.compose.ui.unit.Dp, color: androidx.compose.ui.graphics.Color): x = p.a(color.packed, width.value)
