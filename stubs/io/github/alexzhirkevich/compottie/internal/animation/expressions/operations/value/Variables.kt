// Part of the stand-in for Compottie (Lottie for Compose), whose expression engine is not rebuilt
// here: the variable and element expressions under their short names, with the fields the code
// reads: g a variable (a its name, b its declared kind, null for a plain reference), h an indexed
// element (a the indexed expression, b the index), a an assignment to a variable and b one to an
// element (each evaluates its operation).
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.value

import io.github.alexzhirkevich.compottie.internal.animation.Z0
import io.github.alexzhirkevich.compottie.internal.animation.expressions.Expression
import io.github.alexzhirkevich.compottie.internal.e

open class g(@JvmField val a: String, @JvmField val b: Any?) : Expression {
    /**
     * Always null here, where Compottie gives the variable's value.
     */
    override fun b(property: Z0, context: io.github.alexzhirkevich.compottie.internal.animation.expressions.a, state: e): Any? = null
}

open class h(@JvmField val a: Expression, @JvmField val b: Expression) : Expression {
    /**
     * Always null here, where Compottie gives the indexed element.
     */
    override fun b(property: Z0, context: io.github.alexzhirkevich.compottie.internal.animation.expressions.a, state: e): Any? = null
}

class a(@JvmField val scope: Any?, @JvmField val name: String, @JvmField val operation: Expression, @JvmField val type: Any?) : Expression {
    override fun b(property: Z0, context: io.github.alexzhirkevich.compottie.internal.animation.expressions.a, state: e): Any? =
        operation.b(property, context, state)
}

class b(@JvmField val name: String, @JvmField val scope: Any?, @JvmField val index: Expression, @JvmField val operation: Expression,
        @JvmField val type: Any?) : Expression {
    override fun b(property: Z0, context: io.github.alexzhirkevich.compottie.internal.animation.expressions.a, state: e): Any? =
        operation.b(property, context, state)
}
