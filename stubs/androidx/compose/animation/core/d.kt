// Stand-in for Compose's animation spec builders under the short name the lowered code calls
// (androidx.compose.animation.core.d); q is tween(duration, delay, easing).
package androidx.compose.animation.core

object d {
    data class Tween(val durationMillis: Int, val delayMillis: Int, val easing: Any?)

    @JvmStatic fun q(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): Any = Tween(durationMillis, delayMillis, easing)
}
