// Stand-in for Compose's animateColorAsState (short name F0): no animation runs, the state holds
// the target colour at once.
package androidx.compose.animation

import androidx.compose.runtime.P0
import androidx.compose.runtime.p
import androidx.compose.runtime.rememberUpdatedState

object F0 {
    /** animateColorAsState(targetValue, animationSpec, ...) with defaults by mask. */
    @JvmStatic fun a(targetValue: Long, animationSpec: Any?, composer: p, changed: Int, defaults: Int): P0<*> =
        rememberUpdatedState(targetValue) as P0<*>
}
