// Stand-in for Material 3's system-bar window insets getter (short name m, g gives
// WindowInsets.systemBars); the view stand-in has no system bars.
package androidx.compose.material3.internal

import androidx.compose.runtime.p

object m {
    @JvmStatic fun g(composer: p): androidx.compose.foundation.layout.a = androidx.compose.foundation.layout.a()
}
