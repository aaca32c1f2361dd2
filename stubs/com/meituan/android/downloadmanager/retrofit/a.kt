// Stand-in under the short name the lowered code uses (com.meituan.android.downloadmanager.retrofit.a)
// for the app's own input list composable, which the first commit calls (compose.adaptive.DispatchLambda
// case 2 restarts it) but does not hold: a shows its items and the input's current text
// (unnamed.PlainScreens.part), then its content.
package com.meituan.android.downloadmanager.retrofit

object a {
    @JvmStatic fun a(items: List<*>, inputState: viewmodels.TextInputState, modifier: androidx.compose.ui.q?,
                     content: androidx.compose.runtime.internal.a, composer: androidx.compose.runtime.p, changed: Int) {
        unnamed.PlainScreens.part("inputList", items.map { it?.toString() } + inputState.stateFlow.value)
        content.n(composer, 0)
    }
}
