/*
 * Mode 0 passes 1 - alpha10 to layer.a, so 0.25 gives 0.75; any other mode scales layer.q.b() by
 * alpha10 and passes the negated f.c of layer.p to u.
 */
package compose.topic

import androidx.compose.ui.graphics.a0

class GraphicsLayerLambda(
    private val mode: Int,
    private val alpha10: Float
) : Function1<a0, Unit> {

    override fun invoke(layer: a0) {
        when (mode) {
            0 -> {
                layer.a(
                    1 - alpha10
                )
            }
            else -> {
                layer.r(layer.q.b() * alpha10)
                layer.u(-androidx.compose.ui.geometry.f.c(layer.p))
            }
        }
    }
}
