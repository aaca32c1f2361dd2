// Stand-in for Compose's OffsetMapping (short name q): d maps an offset of the original text into
// the transformed text.
package androidx.compose.ui.text.input

fun interface q {
    fun d(offset: Int): Int
}
