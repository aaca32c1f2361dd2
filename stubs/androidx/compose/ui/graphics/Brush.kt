// Compose's Brush under its long name: the short-named N, with its gradient makers.
package androidx.compose.ui.graphics

typealias Brush = N

fun N.Companion.linearGradient(colors: List<Color>): N = N(colors.map { it.packed })
fun N.Companion.verticalGradient(colors: List<Color>): N = N(colors.map { it.packed })
fun N.Companion.horizontalGradient(colors: List<Color>): N = N(colors.map { it.packed })

/** The gradients by colour stops (fraction to colour) and between two points; the stand-in keeps the colours in order. */
fun N.Companion.verticalGradient(vararg colorStops: Pair<Float, Color>): N = N(colorStops.map { it.second.packed })
fun N.Companion.linearGradient(colors: List<Color>, start: androidx.compose.ui.geometry.Offset, end: androidx.compose.ui.geometry.Offset): N =
    N(colors.map { it.packed })
fun N.Companion.horizontalGradient(colors: List<Color>, startX: Float, endX: Float): N = N(colors.map { it.packed })
