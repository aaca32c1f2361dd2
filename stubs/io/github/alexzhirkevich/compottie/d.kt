// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: d is
// the composition spec of a Lottie JSON text.
package io.github.alexzhirkevich.compottie

class d(val json: String)
