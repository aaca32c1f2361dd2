// Stand-in for Compose's GraphicsLayerScope (short name a0, long name GraphicsLayerScope): a sets
// the layer's alpha, r its horizontal and u its vertical translation; q is the layer's density, p
// its size (geometry.f packed), size the same boxed; Dp.toPx turns dp into pixels at q.
package androidx.compose.ui.graphics

interface a0 {
    fun a(alpha: Float)

    /** The layer's alpha under its long name (a sets it). */
    var alpha: Float
        get() = 1f
        set(value) = a(value)

    var translationX: Float

    var translationY: Float

    fun r(translationX: Float) { this.translationX = translationX }

    fun u(translationY: Float) { this.translationY = translationY }

    val q: androidx.compose.ui.unit.b

    val p: Long

    val size: androidx.compose.ui.geometry.f get() = androidx.compose.ui.geometry.f(p)

    fun androidx.compose.ui.unit.Dp.toPx(): Float = q.o0(value)
}

typealias GraphicsLayerScope = a0
