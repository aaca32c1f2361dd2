// Stand-in for Compose's row, column and box measure policies (RowKt o0.b, ColumnKt y.a, BoxKt
// q.e): each tells the node's view its orientation and gravity.
package androidx.compose.foundation.layout

import androidx.compose.runtime.p
import androidx.compose.ui.node.LayoutNodeView

object o0 {
    /** rowMeasurePolicy. */
    @JvmStatic fun b(arrangement: Any?, alignment: androidx.compose.ui.b, composer: p, changed: Int): q0 =
        LayoutNodeView.MeasurePolicy(true, alignment.gravity())
}

object y {
    /** columnMeasurePolicy. */
    @JvmStatic fun a(arrangement: Any?, alignment: androidx.compose.ui.b, composer: p, changed: Int): Any =
        LayoutNodeView.MeasurePolicy(false, alignment.gravity())

    /** Box(modifier): an empty box, shown as a view the modifier sizes and paints. */
    @JvmStatic fun a(modifier: androidx.compose.ui.q, composer: p, changed: Int) =
        composer.emit({ android.widget.LinearLayout(it) }, { v -> modifier.applyTo(v) }, null)
}

object q {
    /** maybeCachedBoxMeasurePolicy. */
    @JvmStatic fun e(alignment: androidx.compose.ui.b, propagateMinConstraints: Boolean): androidx.compose.ui.layout.S =
        LayoutNodeView.MeasurePolicy(false, alignment.gravity())

    /** Box(modifier): an empty box, shown as a view the modifier sizes and paints. */
    @JvmStatic fun a(modifier: androidx.compose.ui.q, composer: p, changed: Int) =
        composer.emit({ android.widget.LinearLayout(it) }, { v -> modifier.applyTo(v) }, null)
}
