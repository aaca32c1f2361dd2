// Stand-in for Compose's TextLayoutResult: what a text's layout reports to onTextLayout; d is
// hasVisualOverflow (whether the text was cut by its line limit), c the cursor's rectangle at an
// offset, from the Android layout of the text view when it has one (else an empty one at the origin).
package androidx.compose.ui.text

class TextLayoutResult(@JvmField val hasVisualOverflow: Boolean) {
    fun d(): Boolean = hasVisualOverflow

    @JvmField var layout: android.text.Layout? = null

    fun c(offset: Int): androidx.compose.ui.geometry.d {
        val layout = layout ?: return androidx.compose.ui.geometry.d(0f, 0f, 0f, 0f)
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset)
        return androidx.compose.ui.geometry.d(x, layout.getLineTop(line).toFloat(), x, layout.getLineBottom(line).toFloat())
    }
}
