// Stand-in for Compose's TextRange helpers (short name J): b tells a range (start in the high, end in
// the low 32 bits, as TextFieldValue's w.b holds it) collapsed, start equal to end.
package androidx.compose.ui.text

object J {
    @JvmStatic fun b(range: Long): Boolean = (range ushr 32).toInt() == range.toInt()
}
