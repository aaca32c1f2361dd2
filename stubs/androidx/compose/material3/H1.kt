// Stand-in for Material 3's Scaffold (short name H1): a column of the top bar, the content (given
// no padding, as the stand-in has no window insets), the bottom bar, the floating action button
// and the snackbar host; colours and the button's position are not drawn.
package androidx.compose.material3

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.layout.H
import androidx.compose.foundation.layout.k0
import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p
import androidx.compose.ui.q

object H1 {
    /** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor, contentWindowInsets, content). */
    @JvmStatic fun a(
        modifier: q?, topBar: ComposableLambda?, bottomBar: ComposableLambda?, snackbarHost: ComposableLambda?,
        floatingActionButton: ComposableLambda?, fabPosition: Int, containerColor: Long, contentColor: Long,
        insets: H?, content: ComposableLambda, composer: p, changed: Int, defaults: Int,
    ) {
        composer.emit({ LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, { v -> modifier?.applyTo(v) }) { c, _ ->
            topBar?.n(c, 0)
            c.emit({ FrameLayout(it) }, { v ->
                v.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            }) { inner, _ -> content.g(k0(0f, 0f, 0f, 0f), inner, 0) }
            bottomBar?.n(c, 0)
            floatingActionButton?.n(c, 0)
            snackbarHost?.n(c, 0)
        }
    }
}
