// Compose's Brush under its long name: the short-named N, with its gradient makers.
package androidx.compose.ui.graphics

typealias Brush = N

fun N.Companion.linearGradient(colors: List<Color>): N = N(colors.map { it.packed })
fun N.Companion.verticalGradient(colors: List<Color>): N = N(colors.map { it.packed })
fun N.Companion.horizontalGradient(colors: List<Color>): N = N(colors.map { it.packed })
