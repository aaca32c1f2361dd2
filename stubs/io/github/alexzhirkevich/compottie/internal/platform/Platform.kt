// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: b holds
// the shared platform matrix, a wraps a platform path measure.
package io.github.alexzhirkevich.compottie.internal.platform

object b {
    @JvmField val a = android.graphics.Matrix()
}

class a(@JvmField val measure: android.graphics.PathMeasure)
