// Stand-in for the short-named helper the screens call as kitefly.N: i is the lowered setter of a
// Boolean `by mutableStateOf` property, writing the value into its state. c is the app's own box
// (compose.adaptive.DispatchLambda case 1 restarts it): its content in a box scope, placed by the alignment.
package com.meituan.android.common.kitefly

import androidx.compose.runtime.MutableState

object N {
    @JvmStatic fun c(modifier: androidx.compose.ui.q?, alignment: androidx.compose.ui.i, state: compose.common.StateHolder?,
                     content: androidx.compose.runtime.internal.a, composer: androidx.compose.runtime.p, changed: Int) {
        composer.emit({ android.widget.LinearLayout(it) }, { v ->
            v.gravity = alignment.gravity()
            modifier?.applyTo(v)
        }) { c, _ -> content.g(androidx.compose.foundation.layout.BoxScope, c, 0) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun i(state: MutableState<*>, value: Boolean) {
        (state as MutableState<Any?>).value = value
    }
}
