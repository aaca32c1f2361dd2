// Part of the stand-in for Compottie (Lottie for Compose), whose renderer and expression engine are
// not rebuilt here: the types the lowered code casts to, with only the members it calls.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.value

/** b turns a property's value into an expression value (the same object here). */
object c {
    @JvmStatic fun b(value: Any?): Any? = value
}
