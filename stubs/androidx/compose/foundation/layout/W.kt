// Stand-in for Compose's WindowInsetsHolder.current (short name W.e): the holder of the
// composition's window.
package androidx.compose.foundation.layout

import androidx.compose.runtime.p

object W {
    @JvmStatic fun e(composer: p): A0 = A0.w.getOrPut(composer.context) { A0() }
}
