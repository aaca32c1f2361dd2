// Part of the stand-in for Compottie (Lottie for Compose) under the short name the lowered code
// uses: C moves an animatable (compottie.j) to a progress at once, since no frames are rendered.
package com.meituan.android.common.metricx.utils

import io.github.alexzhirkevich.compottie.j

object b {
    /** The volume-off icon, built once (PlayerControlLambda). */
    @JvmField var g_3: androidx.compose.ui.graphics.vector.f? = null

    @JvmStatic fun C(animatable: j, progress: Float, continuation: kotlin.coroutines.Continuation<*>): Any? {
        animatable.progress = progress
        return Unit
    }
}
