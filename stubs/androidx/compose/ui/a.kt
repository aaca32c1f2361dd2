// Stand-in for Compose's ComposedModifier functions (short name a): c materializes a modifier
// for a node (composed elements have none here, so it is the modifier itself); a is
// composed(modifier, factory): the factory's modifier follows the given one.
package androidx.compose.ui

import androidx.compose.runtime.p

object a {
    @JvmStatic fun c(composer: p, modifier: q): q = modifier

    @JvmStatic fun a(modifier: q, factory: Function3<*, *, *, *>): q {
        @Suppress("UNCHECKED_CAST")
        val made = (factory as Function3<q, p?, Int, Any?>).invoke(androidx.compose.ui.n.b, p.current.get(), 0) as q
        return modifier.then(made)
    }
}
