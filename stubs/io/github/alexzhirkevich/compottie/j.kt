// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: j is
// the animatable of one composition, holding the progress it was last moved to
// (com.meituan.android.common.metricx.utils.b.C).
package io.github.alexzhirkevich.compottie

class j {
    var progress: Float = 0f
}
