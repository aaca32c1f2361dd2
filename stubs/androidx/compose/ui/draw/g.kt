// Stand-in for Compose's clip and alpha modifiers (short name g): c clips the view to its outline, a
// draws it with an opacity.
package androidx.compose.ui.draw

import androidx.compose.ui.q

object g {
    /** Modifier.alpha(alpha). */
    @JvmStatic fun a(modifier: q, alpha: Float): q = modifier.then(object : q {
        override fun elements() = listOf<(android.view.View) -> Unit>({ v -> v.alpha = alpha })
    })

    /** Modifier.clip(shape). */
    @JvmStatic fun c(modifier: q, shape: Any?): q = modifier.then(object : q {
        override fun elements() = listOf<(android.view.View) -> Unit>({ v -> v.clipToOutline = true })
    })
}
