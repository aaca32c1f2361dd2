// Stand-in for Compose's LocalTextSelectionColors (W.a) and TextSelectionColors (V); the stand-in
// text field draws no selection.
package androidx.compose.foundation.text.selection

class V

object W {
    @JvmField val a = androidx.compose.runtime.Q0 { V() }
}
