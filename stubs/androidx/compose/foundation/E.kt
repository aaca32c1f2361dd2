// Stand-in for Compose foundation's ClipScrollableContainer (short name E): c is the modifier that
// clips a scrollable container's children to its bounds.
package androidx.compose.foundation

import androidx.compose.ui.element

object E {
    @JvmField val c: androidx.compose.ui.q = androidx.compose.ui.q.element { view ->
        (view as? android.view.ViewGroup)?.clipChildren = true
        view.clipToOutline = true
    }
}
