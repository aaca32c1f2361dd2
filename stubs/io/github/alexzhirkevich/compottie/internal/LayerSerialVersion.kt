// Part of the stand-in for Compottie (Lottie for Compose): the layer format version that
// LayerSerializer in the first commit attaches to its descriptor.
package io.github.alexzhirkevich.compottie.internal

@Target(AnnotationTarget.CLASS)
annotation class LayerSerialVersion(val version: Int)
