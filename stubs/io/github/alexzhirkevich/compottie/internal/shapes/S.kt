// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: a
// shape layer element (short name S), f its hidden-flag property.
package io.github.alexzhirkevich.compottie.internal.shapes

class S(@JvmField val f: Any?)
