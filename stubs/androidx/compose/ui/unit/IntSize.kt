// Compose's IntSize under its long name: a size in pixels.
package androidx.compose.ui.unit

data class IntSize(val width: Int, val height: Int)
