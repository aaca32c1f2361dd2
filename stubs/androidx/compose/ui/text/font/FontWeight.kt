// Compose's FontWeight under its long name: the short-named n with its named weights.
package androidx.compose.ui.text.font

typealias FontWeight = n
