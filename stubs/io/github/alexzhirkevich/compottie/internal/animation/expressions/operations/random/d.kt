// Part of the stand-in for Compottie (Lottie for Compose), whose renderer and expression engine are
// not rebuilt here: the types the lowered code casts to, with only the members it calls.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.random

import io.github.alexzhirkevich.compottie.internal.animation.Z0
import io.github.alexzhirkevich.compottie.internal.animation.expressions.a
import io.github.alexzhirkevich.compottie.internal.e

/** A random-number operation: c evaluates it. */
interface d {
    fun c(property: Z0, context: a, state: e): Any?
}
