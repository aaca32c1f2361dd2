// Stand-in for Compose's animation spec builders (AnimationSpecKt, short name d): p is spring()
// with its defaults, q is tween(duration, delay, easing). The stand-in moves without animating,
// so a spec only names the motion.
package androidx.compose.animation.core

object d {
    data class Tween(val durationMillis: Int, val delayMillis: Int, val easing: Any?)

    @JvmStatic fun p(mask: Int, marker: Any?): SpringSpec = SpringSpec()

    @JvmStatic fun q(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): Any = Tween(durationMillis, delayMillis, easing)
}

/** A spring animation's spec. */
class SpringSpec
