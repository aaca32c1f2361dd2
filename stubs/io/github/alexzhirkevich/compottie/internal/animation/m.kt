// Part of the stand-in for Compottie (Lottie for Compose): a makes a zeroed vector of the given
// number of components (the animations' scratch values).
package io.github.alexzhirkevich.compottie.internal.animation

object m {
    @JvmStatic fun a(size: Int): FloatArray = FloatArray(size)
}
