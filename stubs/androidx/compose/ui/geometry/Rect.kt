// Stand-in for Compose's Rect and MutableRect under their long names: the four edges in pixels.
package androidx.compose.ui.geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)

class MutableRect(var left: Float, var top: Float, var right: Float, var bottom: Float)
