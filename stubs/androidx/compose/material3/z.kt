// Stand-in for Material 3's ColorSchemeKt (short name z): a is LocalColorScheme; d reads a scheme
// colour by its token, b the content colour for a container colour.
package androidx.compose.material3

import androidx.compose.runtime.Q0
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.K

object z {
    @JvmField val a = Q0 { null }

    /** fromToken / value(token): the scheme colour at the token's position. */
    @JvmStatic fun d(token: Int, composer: p): Long =
        (composer.k(a) as x?)?.let { if (token in 0..35) it.at(token) else null } ?: A.h_3

    /** contentColorFor(container): the scheme's "on" colour for one of its containers. */
    @JvmStatic fun b(container: Long, composer: p): Long {
        val scheme = composer.k(a) as x? ?: return A.h_3
        for (i in 0 until 36 step 2) if (scheme.at(i) == container && i + 1 < 36) return scheme.at(i + 1)
        // Unmatched containers give black here; Material 3 gives LocalContentColor.
        return K.e(0xFF000000L)
    }
}
