// Stand-in for Coil's AsyncImagePainter.State under the short names the lowered code uses: h is
// the state, d Empty, f Loading, g Success, e Error; a is the state's painter, b its result.
package coil3.compose

import androidx.compose.ui.graphics.painter.Painter

sealed class h {
    abstract val a: Painter?
}

object d : h() {
    override val a: Painter? get() = null
}

class f(override val a: Painter?) : h()

class g(override val a: Painter, val b: Any?) : h()

class e(override val a: Painter?, val b: coil3.request.ErrorResult) : h()
