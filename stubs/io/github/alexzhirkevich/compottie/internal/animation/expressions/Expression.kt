// Part of the stand-in for Compottie (Lottie for Compose), whose renderer and expression engine are
// not rebuilt here: the types the lowered code casts to, with only the members it calls.
package io.github.alexzhirkevich.compottie.internal.animation.expressions

import io.github.alexzhirkevich.compottie.internal.animation.Z0
import io.github.alexzhirkevich.compottie.internal.e

/** An expression: b evaluates it for a property in a context at a state. */
interface Expression {
    fun b(property: Z0, context: a, state: e): Any?
}
