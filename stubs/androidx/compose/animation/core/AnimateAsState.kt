// Compose's animateFloatAsState, spring and snap under their long names: the stand-in moves
// without animating, so the state holds the target at once and a spec only names the motion.
package androidx.compose.animation.core

import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

fun spring(): SpringSpec = SpringSpec()

/** A snap animation's spec. */
object SnapSpec

fun snap(): Any = SnapSpec

fun animateFloatAsState(targetValue: Float, animationSpec: Any? = null): State<Float> = rememberUpdatedState(targetValue)
