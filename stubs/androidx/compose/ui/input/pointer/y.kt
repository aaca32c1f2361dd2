// Stand-in for a pointer-input modifier (short name y): a is the modifier unchanged (the text field
// stand-in takes its clicks itself).
package androidx.compose.ui.input.pointer

object y {
    @JvmStatic fun a(modifier: androidx.compose.ui.q, key1: Any?, key2: Any?): androidx.compose.ui.q = modifier
}
