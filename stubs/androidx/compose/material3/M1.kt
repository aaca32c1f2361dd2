// Stand-in for Material 3's Shapes (short name M1): small to extra-large corner shapes (the
// extra-small one defaulted by mask); N1.a is LocalShapes.
package androidx.compose.material3

import androidx.compose.foundation.shape.e
import androidx.compose.runtime.Q0

class M1(@JvmField val b: e, @JvmField val c: e, @JvmField val d: e, @JvmField val e: e, mask: Int)

object N1 {
    @JvmField val a = Q0 { null }
}
