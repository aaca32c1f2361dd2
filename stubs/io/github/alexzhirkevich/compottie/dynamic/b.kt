// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here:
// b.a reads a dynamic or animated property (override, property, state); with no override it is
// the property's value, false when it has none.
package io.github.alexzhirkevich.compottie.dynamic

object b {
    @JvmStatic fun a(override: Any?, property: Any?, state: io.github.alexzhirkevich.compottie.internal.e): Any = override ?: property ?: false
}
