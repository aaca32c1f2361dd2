// Part of the stand-in for Compottie (Lottie for Compose) under the short name the lowered code
// uses (and a, the app's workflow cost button): C moves an animatable (compottie.j) to a progress at once, since no frames are rendered.
package com.meituan.android.common.metricx.utils

import io.github.alexzhirkevich.compottie.j

object b {
    /** The app's workflow button with its cost (compose.LabelComposable restarts it; unnamed.PlainScreens.part): label and cost, its click while enabled. */
    @JvmStatic fun a(label: String, cost: Int, modifier: androidx.compose.ui.q, enabled: Boolean, onClick: Function0<*>,
                     composer: androidx.compose.runtime.p, changed: Int) =
        if (enabled) unnamed.PlainScreens.part("costButton", listOf(label, cost.toString()), "onClick" to onClick)
        else unnamed.PlainScreens.part("costButton", listOf(label, cost.toString()))
    /** The volume-off icon, built once (PlayerControlLambda). */
    @JvmField var g_3: androidx.compose.ui.graphics.vector.f? = null

    @JvmStatic fun C(animatable: j, progress: Float, continuation: kotlin.coroutines.Continuation<*>): Any? {
        animatable.progress = progress
        return Unit
    }
}
