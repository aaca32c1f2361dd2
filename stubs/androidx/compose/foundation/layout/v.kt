// Stand-in for Compose's BoxScopeInstance (short name v): a is the instance, its a aligns a child
// of the box.
package androidx.compose.foundation.layout

import androidx.compose.ui.q

class v private constructor() : BoxScope {
    /** Modifier.align(alignment). */
    override fun a(modifier: q, alignment: androidx.compose.ui.b): q = modifier.align(alignment)

    companion object {
        @JvmField val a = v()
    }
}
