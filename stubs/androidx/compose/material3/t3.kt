// Stand-in for Material 3's Typography (short name t3): fifteen text styles, display large first;
// u3.a is LocalTypography.
package androidx.compose.material3

import androidx.compose.runtime.Q0
import androidx.compose.ui.text.K

class t3(
    @JvmField val a: K, @JvmField val b: K, @JvmField val c: K,
    @JvmField val d: K, @JvmField val e: K, @JvmField val f: K,
    @JvmField val g: K, @JvmField val h: K, @JvmField val i: K,
    @JvmField val j: K, @JvmField val k: K, @JvmField val l_2: K,
    @JvmField val m: K, @JvmField val n: K, @JvmField val o: K,
)

object u3 {
    @JvmField val a = Q0 { null }
}
