// Stand-in for Compose's LayoutWeightElement (RowScope/ColumnScope.weight's modifier element): the
// view takes the weight's share of its linear parent's free room (fill keeps it at that share).
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.ui.q

class LayoutWeightElement(@JvmField val weight: Float, @JvmField val fill: Boolean) : q {
    override fun elements(): List<(android.view.View) -> Unit> = listOf({ v ->
        val lp = v.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(v.layoutParams ?: LinearLayout.LayoutParams(-2, -2))
        // fill is ignored here; in Compose, fill = false lets the child be smaller than its share.
        lp.weight = weight
        v.layoutParams = lp
    })
}
