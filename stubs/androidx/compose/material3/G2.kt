// Stand-in for Material 3's Surface (short name G2.a): a layout in the surface colour holding its
// content.
package androidx.compose.material3

import android.widget.LinearLayout
import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.q

object G2 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    @JvmStatic fun a(
        modifier: q?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: ComposableLambda, composer: p, changed: Int, defaults: Int,
    ) {
        // Unlike Surface, shape, border, elevation and contentColor are dropped.
        composer.emit({ LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, { v ->
            if (A.isSpecified(color)) v.setBackgroundColor(A.toArgb(color))
            modifier?.applyTo(v)
        }) { c, _ -> content.invoke(c, 0) }
    }
}
