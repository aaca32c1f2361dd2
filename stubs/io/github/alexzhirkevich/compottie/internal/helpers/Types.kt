// Stand-in for the Lottie library's (compottie) inline type codes that its serializers in the
// first commit read and write: each holds one code as the animation file stores it.
package io.github.alexzhirkevich.compottie.internal.helpers

@JvmInline
value class LottieBlendMode(val type: Byte)

@JvmInline
value class GradientType(val type: Byte)
