// Stand-in for Compose's TextStyle (short name K): the colour, size, weight and line height a
// text view shows; unset values (0) take the surrounding style's.
package androidx.compose.ui.text

import androidx.compose.ui.text.font.b
import androidx.compose.ui.text.font.n

class K(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: n?,
    @JvmField val letterSpacing: Long,
    @JvmField val textAlign: Int,
    @JvmField val lineHeight: Long,
    mask: Int,
) {
    @JvmField var fontFamily: b? = null

    /** The span style: family f, weight c, font style d_3, synthesis e (none set here) and font size b. */
    val a: SpanStyle get() = SpanStyle(fontFamily, fontWeight, fontSize)

    /** The paragraph style: text align a, line height c. */
    val b: ParagraphStyle get() = ParagraphStyle(textAlign, lineHeight)

    class ParagraphStyle(@JvmField val a: Int, @JvmField val c: Long)

    class SpanStyle(@JvmField val f: Any?, @JvmField val c: n?, @JvmField val b: Long) {
        @JvmField val d_3: n? = null
        @JvmField val e: n? = null
    }

    companion object {
        /** copy(...): the given values replace the style's where they are set. */
        @JvmStatic fun a(
            style: K, color: Long, fontSize: Long, fontWeight: n?, fontStyle: Any?, fontFamily: b?,
            letterSpacing: Long, fontFeatures: Any?, lineHeight: Long, textDecoration: Any?, mask: Int,
        ): K {
            // fontStyle, fontFeatures and textDecoration are dropped, whereas Compose's copy keeps
            // them.
            val copy = K(
                if (color != 0L) color else style.color,
                if (fontSize != 0L) fontSize else style.fontSize,
                fontWeight ?: style.fontWeight,
                if (letterSpacing != 0L) letterSpacing else style.letterSpacing,
                style.textAlign,
                if (lineHeight != 0L) lineHeight else style.lineHeight,
                0,
            )
            copy.fontFamily = fontFamily ?: style.fontFamily
            return copy
        }
    }
}
