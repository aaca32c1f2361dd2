// Stand-in for Compose's legacy text input core node (short name y): o and p are the text layout
// state and selection manager it serves, read by the input session it starts.
package androidx.compose.foundation.text.input.internal

open class y : androidx.compose.ui.p() {
    @JvmField var o: Any? = null
    @JvmField var p: Any? = null
}
