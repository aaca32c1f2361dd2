// Stand-in for Material 3's ExposedDropdownMenuBoxScope (short name d0): a the focus requester,
// b the expanded flag's setter, c..h the anchor's menu parts (kept as given); a(...) is
// ExposedDropdownMenu: its items are shown while expanded.
package androidx.compose.material3

import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p

class d0(
    @JvmField val a: androidx.compose.ui.focus.o, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d_3: Any?,
    @JvmField val e_3: Any?, @JvmField val f_3: Any?, @JvmField val g: Any?, @JvmField val h: Any?,
) {
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Any?, scrollState: Any?, matchTextFieldWidth: Boolean,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: ComposableLambda,
        composer: p, changed: Int, changed1: Int,
    ) {
        // The items show in place, and onDismissRequest is never called here, unlike Material 3's
        // popup.
        if (expanded) content.g(null, composer, 0)
    }
}

/** The menu anchor's click handling (its interaction state and the expanded setter), kept as given. */
class g0(@JvmField val source: Any?, @JvmField val extra: Any?)

/** The menu anchor's semantics (expanded, role, click), kept as given. */
class h0(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?)
