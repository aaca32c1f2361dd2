// Part of the stand-in for Compottie (Lottie for Compose), whose renderer and expression engine are
// not rebuilt here: the types the lowered code casts to, with only the members it calls.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.composition

import io.github.alexzhirkevich.compottie.internal.animation.expressions.Expression
import io.github.alexzhirkevich.compottie.internal.e

/** A layer operation of a composition: b finds the layer, c its argument; c and d apply the two operations. */
interface h {
    val b: Expression
    val c: Expression

    fun c(layer: io.github.alexzhirkevich.compottie.internal.layers.c, argument: Any?, state: e): Any?

    fun d(layer: io.github.alexzhirkevich.compottie.internal.layers.c, argument: Any?, state: e): Any?
}
