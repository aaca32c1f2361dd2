// Stand-in for Compose's GraphicsLayerScope (short name a0): a sets the layer's alpha, r its
// horizontal and u its vertical translation; q is the layer's density, p its size (geometry.f packed).
package androidx.compose.ui.graphics

interface a0 {
    fun a(alpha: Float)

    fun r(translationX: Float)

    fun u(translationY: Float)

    val q: androidx.compose.ui.unit.b

    val p: Long
}
