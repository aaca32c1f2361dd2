// Stand-in for Compose's clip, alpha and paint modifiers (short name g): c clips the view to its outline, a
// draws it with an opacity, h paints a painter behind it.
package androidx.compose.ui.draw

import androidx.compose.ui.q

object g {
    /** Modifier.alpha(alpha). */
    @JvmStatic fun a(modifier: q, alpha: Float): q = modifier.then(object : q {
        override fun elements() = listOf<(android.view.View) -> Unit>({ v -> v.alpha = alpha })
    })

    /** Modifier.paint(painter, alignment, contentScale, alpha, colorFilter) with defaults by mask: the painter as background. */
    @JvmStatic fun h(modifier: q, painter: androidx.compose.ui.graphics.painter.b, alignment: Any?, contentScale: Any?, alpha: Float,
                     colorFilter: Any?, mask: Int): q = modifier.paint(painter)

    /** Modifier.clip(shape). */
    @JvmStatic fun c(modifier: q, shape: Any?): q = modifier.then(object : q {
        override fun elements() = listOf<(android.view.View) -> Unit>({ v -> v.clipToOutline = true })
    })
}
