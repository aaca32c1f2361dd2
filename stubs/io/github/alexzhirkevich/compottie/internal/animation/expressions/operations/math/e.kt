// The app's own composables that its code calls under the short name math.e; c is a list's retry
// content (unnamed.PlainScreens.retry); a_3 the received-bytes count the shark monitor takes when
// the platform gives none.
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

object e {
    @JvmField val a_3: Long = 0L
    @JvmStatic fun c(onRetry: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) = unnamed.PlainScreens.retry(onRetry)
}
