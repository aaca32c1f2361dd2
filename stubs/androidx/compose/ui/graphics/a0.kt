// Stand-in for Compose's GraphicsLayerScope (short name a0): a sets the layer's alpha.
package androidx.compose.ui.graphics

interface a0 {
    fun a(alpha: Float)
}
