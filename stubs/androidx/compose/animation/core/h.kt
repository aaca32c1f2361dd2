// Stand-in for Compose's animateDpAsState (short name h): no animation runs, the state holds the
// target at once.
package androidx.compose.animation.core

import androidx.compose.runtime.P0
import androidx.compose.runtime.p
import androidx.compose.runtime.rememberUpdatedState

object h {
    @JvmStatic fun a(targetValue: Any?, animationSpec: Any?, composer: p, changed: Int): P0<*> =
        rememberUpdatedState(targetValue) as P0<*>
}
