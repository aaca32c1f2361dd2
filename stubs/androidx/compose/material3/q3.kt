// Stand-in for Material 3's Text (short name q3): shown as an Android TextView; the colour and
// size come from the arguments where given, else from the style.
package androidx.compose.material3

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.q
import androidx.compose.ui.text.K
import androidx.compose.ui.text.font.n as FontWeight

object q3 {
    /** LocalTextStyle: 14sp (a TextView's own size), the colour unset. */
    @JvmField val a = androidx.compose.runtime.Q0 { K(0L, 0x100000000L or 14f.toRawBits().toLong(), null, 0L, 0, 0L, 0) }

    @JvmStatic fun b(
        text: String, modifier: q?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: K?, composer: p, changed: Int, changed1: Int, defaults: Int,
    ) {
        val given = defaults and 4 == 0 && color != 0L && A.isSpecified(color)
        val textColor = if (given) color else style?.color?.takeIf { it != 0L && A.isSpecified(it) }
        // Weight, letter spacing, alignment, line height and overflow are all ignored here.
        val size = (if (defaults and 8 == 0 && fontSize != 0L) fontSize else style?.fontSize ?: 0L)
        // A maxLines of 0 or less means unlimited here, while Material 3 rejects it.
        val lines = if (defaults and 1024 == 0 && maxLines > 0) maxLines else Int.MAX_VALUE
        composer.emit({ TextView(it) }, { v ->
            v.text = text
            if (textColor != null) v.setTextColor(A.toArgb(textColor))
            if (size != 0L) v.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.fromBits(size.toInt()))
            v.maxLines = lines
            (if (defaults and 2 == 0) modifier else null)?.applyTo(v)
        }, null)
    }

    /** Text(annotatedString, ...): links show in their style's colour and are clicked as spans. */
    @JvmStatic fun c(
        text: androidx.compose.ui.text.f, modifier: q?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Any?, onTextLayout: Function1<*, *>?, style: K?, composer: p, changed: Int, defaults: Int,
    ) {
        composer.emit({ TextView(it).apply { movementMethod = android.text.method.LinkMovementMethod.getInstance() } }, { v ->
            val spanned = android.text.SpannableString(text.text)
            for (link in text.links) {
                val annotation = link.link
                spanned.setSpan(object : android.text.style.ClickableSpan() {
                    override fun onClick(widget: android.view.View) {
                        annotation.a()?.onClick(annotation)
                    }
                }, link.start, link.end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val linkColor = annotation.styles?.style?.color
                if (linkColor != null && linkColor != 0L) {
                    spanned.setSpan(android.text.style.ForegroundColorSpan(A.toArgb(linkColor)), link.start, link.end,
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            v.text = spanned
            (if (defaults and 2 == 0) modifier else null)?.applyTo(v)
        }, null)
    }
}
