// Stand-in for Compose's animation spec builders (AnimationSpecKt, short name d): p is spring()
// with its defaults, q is tween(duration, delay, easing), b an animation state. The stand-in moves without animating,
// so a spec only names the motion.
package androidx.compose.animation.core

object d {
    /** An animation state starting at [value] with [velocity], as [value, velocity]. */
    @JvmStatic fun b(value: Float, velocity: Float): FloatArray = floatArrayOf(value, velocity)

    data class Tween(val durationMillis: Int, val delayMillis: Int, val easing: Any?)

    @JvmStatic fun p(mask: Int, marker: Any?): SpringSpec = SpringSpec()

    @JvmStatic fun q(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): Any = Tween(durationMillis, delayMillis, easing)
}

/** A spring animation's spec. */
class SpringSpec
