// Stand-in for Compose foundation's modifier and image functions under the short name the
// lowered code uses (p): backgrounds, clicks, scrolling and Image, applied to Android views.
package androidx.compose.foundation

import android.widget.ImageView
import androidx.compose.runtime.l
import androidx.compose.ui.element
import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.N
import androidx.compose.ui.q
import androidx.compose.runtime.p as Composer

object p {
    /** BorderStroke(width, color): a solid border of the width. */
    @JvmStatic fun a(color: Long, width: Float): x = x(width, androidx.compose.ui.graphics.N(listOf(color)))

    /** background(color, shape). */
    @JvmStatic fun f(modifier: q, color: Long, shape: Any?): q = modifier.element { v ->
        if (A.isSpecified(color)) v.setBackgroundColor(A.toArgb(color))
    }

    /** background(brush, shape). */
    @JvmStatic fun e(modifier: q, brush: N, shape: Any?, mask: Int): q = modifier.element { v ->
        brush.colors.firstOrNull()?.let { v.setBackgroundColor(A.toArgb(it)) }
    }

    /** clickable(enabled, onClickLabel, role, onClick) with defaults by mask. */
    @JvmStatic fun j(modifier: q, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): q {
        val on = mask and 1 != 0 || enabled
        return modifier.element { v ->
            v.isClickable = true
            v.setOnClickListener { if (on) onClick.invoke() }
        }
    }

    /** clickable(interactionSource, indication, enabled, role, onClick) with defaults by mask. */
    @JvmStatic fun i(modifier: q, interactionSource: Any?, indication: Any?, enabled: Boolean, role: Any?, onClick: Function0<*>, mask: Int): q =
        j(modifier, mask and 4 != 0 || enabled, null, onClick, 0)

    /** rememberScrollState. */
    @JvmStatic fun m(composer: Composer): ScrollState {
        val kept = composer.I()
        if (kept is ScrollState) return kept
        val state = ScrollState()
        composer.d0(state)
        return state
    }

    /** verticalScroll(state): the views scroll inside their parent here. */
    @JvmStatic fun p(modifier: q, state: ScrollState): q = modifier

    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter). */
    @JvmStatic fun c(painter: Any?, contentDescription: String?, modifier: q?, alignment: Any?, contentScale: Any?, alpha: Float,
                     colorFilter: Any?, composer: Composer, changed: Int, defaults: Int) {
        // Unlike Compose's Image, it draws no picture: only the painter's colour becomes the
        // background, and alignment, contentScale, alpha and colorFilter are ignored.
        composer.emit({ ImageView(it) }, { v ->
            v.contentDescription = contentDescription
            val color = (painter as? androidx.compose.ui.graphics.painter.Painter)?.color
            if (color != null) v.setBackgroundColor(A.toArgb(color))
            modifier?.applyTo(v)
        }, null)
    }

    /** A scroll position. */
    class ScrollState {
        var value: Int = 0
    }
}
