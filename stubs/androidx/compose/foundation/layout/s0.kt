// Stand-in for Compose's RowScopeInstance (short name s0.a): the row scope the lowered content
// receives, with weight as a(modifier, weight).
package androidx.compose.foundation.layout

import androidx.compose.ui.q

class s0 private constructor() : r0 {
    fun a(modifier: q, weight: Float): q = weight(modifier, weight)

    companion object {
        @JvmField val a = s0()
    }
}
