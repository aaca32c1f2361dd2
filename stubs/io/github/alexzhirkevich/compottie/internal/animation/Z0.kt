// Part of the stand-in for Compottie (Lottie for Compose), whose renderer and expression engine are
// not rebuilt here: the types the lowered code casts to, with only the members it calls.
package io.github.alexzhirkevich.compottie.internal.animation

import io.github.alexzhirkevich.compottie.internal.e

/** An animated property: c gives its value at a state. */
interface Z0 {
    fun c(state: e): Any?
}
