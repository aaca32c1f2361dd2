// Stand-in for Compose's clip modifier (ClipKt, short name g): c clips the view to its outline.
package androidx.compose.ui.draw

import androidx.compose.ui.q

object g {
    /** Modifier.clip(shape). */
    @JvmStatic fun c(modifier: q, shape: Any?): q = modifier.then(object : q {
        override fun elements() = listOf<(android.view.View) -> Unit>({ v -> v.clipToOutline = true })
    })
}
