// Stand-in under the short name the lowered code uses (P) for Jetpack Navigation's
// NavigatorProvider name lookup: t gives the name a navigator class is registered under.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

object P {
    @JvmStatic fun t(navigatorClass: Class<*>): String =
        if (navigatorClass == androidx.navigation.compose.i::class.java) androidx.navigation.compose.i.NAME
        else navigatorClass.name
}
