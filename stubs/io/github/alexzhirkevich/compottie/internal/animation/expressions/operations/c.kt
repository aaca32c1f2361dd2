// Part of the stand-in for Compottie (Lottie for Compose), whose expression engine is not rebuilt
// here: an assignment's operation (short name c) over the target expression, of a kind (1 a
// variable, 2 an indexed element), handing the assigned value to onChanged.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations

import io.github.alexzhirkevich.compottie.internal.animation.Z0
import io.github.alexzhirkevich.compottie.internal.animation.expressions.Expression
import io.github.alexzhirkevich.compottie.internal.animation.expressions.a
import io.github.alexzhirkevich.compottie.internal.e

class c(@JvmField val onChanged: (Any?) -> Any?, @JvmField val target: Expression, @JvmField val kind: Int) : Expression {
    override fun b(property: Z0, context: a, state: e): Any? = onChanged(target.b(property, context, state))
}
