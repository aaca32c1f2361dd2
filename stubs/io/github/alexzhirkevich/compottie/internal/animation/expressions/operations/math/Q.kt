// The app's own composables that its code calls under the short name math.Q; a is the history
// page (unnamed.PlainScreens.history).
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

object Q {
    @JvmStatic fun a(modifier: Any?, repository: Any?, onBack: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.history(onBack)
}
