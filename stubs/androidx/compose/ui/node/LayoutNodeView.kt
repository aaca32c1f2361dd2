// Part of the Compose stand-in: a layout node shown as a LinearLayout; its measure policy (row,
// column or box) picks the orientation and gravity, its modifier sets size, padding and clicks.
package androidx.compose.ui.node

import android.widget.LinearLayout
import androidx.compose.runtime.ViewNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.q

class LayoutNodeView private constructor(override val view: LinearLayout) : ViewNode {
    private var modifier: q? = null

    fun setPolicy(policy: Any?) {
        if (policy is MeasurePolicy) {
            view.orientation = if (policy.horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            view.gravity = policy.gravity
        }
    }

    fun setModifier(value: q) {
        if (modifier === value) return
        modifier = value
        view.setOnClickListener(null)
        view.isClickable = false
        value.applyTo(view)
    }

    /** A row, column or box policy of the stand-in. */
    class MeasurePolicy(val horizontal: Boolean, val gravity: Int) : androidx.compose.ui.layout.S

    companion object {
        fun create(): LayoutNodeView = LayoutNodeView(LinearLayout(currentComposer().context))
    }
}
