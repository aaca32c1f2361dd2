// Stand-in for Compose's SharedTransitionScope (short name w0; long name SharedTransitionScope):
// shared elements keep their views, changes show without animation; E0.a is SharedTransitionLayout.
package androidx.compose.animation

import android.widget.FrameLayout
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p
import androidx.compose.ui.q

interface SharedTransitionScope

@RequiresOptIn
annotation class ExperimentalSharedTransitionApi

open class w0 : SharedTransitionScope {
    /** rememberSharedContentState(key). */
    fun e(key: Any?, composer: p): Any? = key

    companion object {
        /** Modifier.sharedElement(state, animatedVisibilityScope). */
        @JvmStatic fun f(scope: w0, modifier: q, state: Any?, visibilityScope: o): q = modifier
    }
}

object E0 {
    /** SharedTransitionLayout(modifier) { content }: the content composes in a box. */
    @JvmStatic fun a(modifier: q?, content: a, composer: p, changed: Int) {
        composer.emit({ FrameLayout(it) }, { v -> modifier?.applyTo(v) }) { c, _ -> content.invoke(w0(), c, 0) }
    }
}
