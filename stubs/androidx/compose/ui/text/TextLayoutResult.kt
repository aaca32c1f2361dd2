// Stand-in for Compose's TextLayoutResult: what a text's layout reports to onTextLayout; d is
// hasVisualOverflow (whether the text was cut by its line limit).
package androidx.compose.ui.text

class TextLayoutResult(@JvmField val hasVisualOverflow: Boolean) {
    fun d(): Boolean = hasVisualOverflow
}
