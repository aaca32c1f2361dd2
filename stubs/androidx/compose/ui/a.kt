// Stand-in for Compose's ComposedModifier functions (short name a): c materializes a modifier
// for a node (composed elements have none here, so it is the modifier itself).
package androidx.compose.ui

import androidx.compose.runtime.p

object a {
    @JvmStatic fun c(composer: p, modifier: q): q = modifier
}
