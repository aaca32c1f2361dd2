// Part of the stand-in for Compottie: l is an animation's clip, from progress a to progress b
// (compose.gallery.CompottieStateProvider reads both).
package io.github.alexzhirkevich.compottie

class l(@JvmField val a: Float, @JvmField val b: Float)
