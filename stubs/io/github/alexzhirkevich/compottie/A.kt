// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: A is
// a Lottie animatable's play state, the progress it was played to, the speed of its last play and
// how many times it has played.
package io.github.alexzhirkevich.compottie

class A {
    var progress: Float = 0f
    var speed: Float = 1f
    var plays: Int = 0
}
