// Stand-in for Compose's animation spec builders (AnimationSpecKt, short name d): p is spring()
// with its defaults. The stand-in moves without animating, so a spec only names the motion.
package androidx.compose.animation.core

object d {
    @JvmStatic fun p(mask: Int, marker: Any?): SpringSpec = SpringSpec()
}

/** A spring animation's spec. */
class SpringSpec
