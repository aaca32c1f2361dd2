// Stand-in for foundation layout's composed window-insets padding factories (short name U; the
// kind picks the insets). The view stand-in has no window insets, so the padding adds nothing.
package androidx.compose.foundation.layout

import androidx.compose.ui.q

class U(val kind: Int, val arity: Int) : Function3<q, Any?, Int, q> {
    override fun invoke(modifier: q, composer: Any?, changed: Int): q = modifier
}
