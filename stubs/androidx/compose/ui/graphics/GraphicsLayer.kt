// Compose's graphicsLayer modifier under its long name (and K.s, its short one): the block sets the
// view's alpha and translation, each time the view is laid out with the modifier.
package androidx.compose.ui.graphics

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.graphicsLayer(block: a0.() -> Unit): Modifier = element { v -> ViewLayer(v).block() }

/** The layer of one view. */
private class ViewLayer(val view: View) : a0 {
    override fun a(alpha: Float) { view.alpha = alpha }
    override var alpha: Float
        get() = view.alpha
        set(value) = a(value)
    override var translationX: Float
        get() = view.translationX
        set(value) { view.translationX = value }
    override var translationY: Float
        get() = view.translationY
        set(value) { view.translationY = value }
    override val q = androidx.compose.ui.unit.b(view.resources.displayMetrics.density)
    override val p: Long get() = (view.width.toFloat().toRawBits().toLong() shl 32) or (view.height.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
