// Compose's Brush under its long name: the short-named N, whose companion makes the gradients.
package androidx.compose.ui.graphics

typealias Brush = N
