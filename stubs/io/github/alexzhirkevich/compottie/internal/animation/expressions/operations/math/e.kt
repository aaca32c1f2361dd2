// The app's own composables that its code calls under the short name math.e; c is a list's retry
// content (unnamed.PlainScreens.retry).
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

object e {
    @JvmStatic fun c(onRetry: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.retry(onRetry)
}
