// Stand-in under the short name the lowered code uses (O) for Jetpack Navigation's navOptions
// builder function: A runs the caller's block on a builder and gives the options it set.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

object O {
    @JvmStatic fun A(optionsBuilder: Function1<*, *>): NavOptions {
        val builder = NavOptionsBuilder()
        @Suppress("UNCHECKED_CAST")
        (optionsBuilder as Function1<NavOptionsBuilder, Any?>).invoke(builder)
        return builder.build()
    }
}
