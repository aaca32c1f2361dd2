// Stand-in for Compose's LayoutModifierKt (short name y): l is Modifier.layout(measure). The view
// stand-in measures views itself, so the measure block is not run and the modifier is unchanged.
package androidx.compose.ui.layout

import androidx.compose.ui.q

object y {
    @JvmStatic fun l(modifier: q, measure: Function3<*, *, *, *>): q = modifier

    /** onGloballyPositioned(modifier, block): the block is handed the view's coordinates (its size) each time it is laid out. */
    @JvmStatic fun n(modifier: q, onPositioned: Function1<*, *>): q = modifier.then(object : q {
        override fun elements() = listOf<(android.view.View) -> Unit>({ v ->
            v.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                @Suppress("UNCHECKED_CAST")
                (onPositioned as Function1<Any?, Any?>).invoke(object : x {
                    override fun q(): Long = (view.width.toLong() shl 32) or (view.height.toLong() and 0xFFFFFFFFL)
                })
            }
        })
    })
}
