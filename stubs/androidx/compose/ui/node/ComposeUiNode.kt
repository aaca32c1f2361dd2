// Stand-in for Compose's ComposeUiNode under its long name: its companion's node factory and
// setters are the short-named ones (j).
package androidx.compose.ui.node

interface ComposeUiNode {
    companion object {
        val Constructor: Function0<Any?> = j.b
        val SetMeasurePolicy: h = j.f
        val SetResolvedCompositionLocals: h = j.e
        val SetCompositeKeyHash: h = j.g
        val SetModifier: h = j.d
    }
}
