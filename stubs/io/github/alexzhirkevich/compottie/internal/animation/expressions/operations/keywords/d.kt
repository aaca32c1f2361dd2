// Part of the stand-in for Compottie (Lottie for Compose), whose renderer and expression engine are
// not rebuilt here: the types the lowered code casts to, with only the members it calls.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.keywords

import io.github.alexzhirkevich.compottie.internal.animation.expressions.Expression

/** A keyword operation over one expression (c). */
interface d {
    val c: Expression
}
