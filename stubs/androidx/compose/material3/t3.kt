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
) {
    val displayLarge get() = a
    val headlineMedium get() = e
    val titleLarge get() = g
    val titleMedium get() = h
    val titleSmall get() = i
    val bodyLarge get() = j
    val bodyMedium get() = k
    val bodySmall get() = l_2
    val labelLarge get() = m
    val labelMedium get() = n
    val labelSmall get() = o
}

object u3 {
    /**
     * Null by default here; Material 3 defaults to Typography().
     */
    @JvmField val a = Q0 { null }
}
