// Stand-in for Compose's animation spec builders under the short name the lowered code calls
// (androidx.compose.animation.core.d); q is tween(duration, delay, easing), p spring() with its
// defaults.
package androidx.compose.animation.core

object d {
    data class Tween(val durationMillis: Int, val delayMillis: Int, val easing: Any?)

    /** A spring animation's spec; the stand-in moves without animating, so a spec only names the motion. */
    class Spring

    @JvmStatic fun q(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): Any = Tween(durationMillis, delayMillis, easing)

    @JvmStatic fun p(mask: Int, marker: Any?): Any = Spring()
}
