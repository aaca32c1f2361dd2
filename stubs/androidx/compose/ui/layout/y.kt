// Stand-in for Compose's LayoutModifierKt (short name y): l is Modifier.layout(measure). The view
// stand-in measures views itself, so the measure block is not run and the modifier is unchanged.
package androidx.compose.ui.layout

import androidx.compose.ui.q

object y {
    @JvmStatic fun l(modifier: q, measure: Function3<*, *, *, *>): q = modifier
}
