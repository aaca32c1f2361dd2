// Stand-in for Compose's ComposeUiNode companion (short name j): b makes a layout node, and the
// setters hand the measure policy and the modifier to it; locals and key hash need no view.
package androidx.compose.ui.node

import androidx.compose.ui.q

object j {
    @JvmField val b: Function0<Any?> = { LayoutNodeView.create() }
    @JvmField val f: h = updater { node, policy -> (node as LayoutNodeView).setPolicy(policy) }
    @JvmField val e: h = updater { _, _ -> }
    @JvmField val g: h = updater { _, _ -> }
    @JvmField val d: h = updater { node, modifier -> (node as LayoutNodeView).setModifier(modifier as q) }
}
