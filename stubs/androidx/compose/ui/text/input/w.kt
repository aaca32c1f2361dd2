// Stand-in for Compose's TextFieldValue (short name w): a the text, b the selection (start in the
// high, end in the low 32 bits).
package androidx.compose.ui.text.input

class w(@JvmField val a: String, @JvmField val b: Long)
