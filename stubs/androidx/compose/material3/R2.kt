// Stand-in for Material 3's TabRowDefaults (short name R2, the instance a): a draws the secondary
// indicator, a bar of the width and height in the colour.
package androidx.compose.material3

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.p
import androidx.compose.ui.q

class R2 private constructor() {
    /** SecondaryIndicator(modifier, width, height, color). */
    fun a(modifier: q, width: Float, height: Float, color: Long, shape: Any?, composer: p, changed: Int) =
        androidx.compose.foundation.layout.q.a(androidx.compose.foundation.p.f(t0.f(t0.p(modifier, width), height), color, null), composer, 0)

    companion object {
        @JvmField val a = R2()
    }
}
