// Stand-in for the short-named helper the screens call as kitefly.N: i is the lowered setter of a
// Boolean `by mutableStateOf` property, writing the value into its state.
package com.meituan.android.common.kitefly

import androidx.compose.runtime.MutableState

object N {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun i(state: MutableState<*>, value: Boolean) {
        (state as MutableState<Any?>).value = value
    }
}
