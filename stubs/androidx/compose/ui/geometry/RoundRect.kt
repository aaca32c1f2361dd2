// Stand-in for Compose's RoundRect: a rectangle with one corner radius (x and y) for all corners.
package androidx.compose.ui.geometry

class RoundRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float,
                @JvmField val radiusX: Float, @JvmField val radiusY: Float)
