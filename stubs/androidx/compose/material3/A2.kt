// Stand-in for Material 3's Snackbar (short name A2): a box in the container colour that holds
// its content.
package androidx.compose.material3

import android.widget.LinearLayout
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.q

object A2 {
    /** Snackbar(modifier, action, dismissAction, shape, containerColor, contentColor, ..., content). */
    @JvmStatic fun a(
        modifier: q?, action: Any?, dismissAction: Any?, shape: Any?, containerColor: Long, contentColor: Long,
        actionContentColor: Long, dismissActionContentColor: Long, content: Function2<p, Int, Any?>, composer: p,
        changed: Int, defaults: Int,
    ) {
        // action, dismissAction and shape are dropped, though Compose's Snackbar shows them.
        composer.emit({ LinearLayout(it) }, { v ->
            if (A.isSpecified(containerColor)) v.setBackgroundColor(A.toArgb(containerColor))
            modifier?.applyTo(v)
        }, content)
    }
}
