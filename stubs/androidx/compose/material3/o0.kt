// Stand-in for Material 3's Icon (short name o0; b draws an image vector, a a painter): a small
// solid placeholder view in the tint (dark grey when none is given), with its content description.
package androidx.compose.material3

import android.widget.ImageView
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.q

object o0 {
    private fun icon(contentDescription: String?, modifier: q?, tint: Long, composer: p) {
        composer.emit({ ImageView(it).apply { minimumWidth = 24; minimumHeight = 24 } }, { v ->
            v.contentDescription = contentDescription
            // No image is drawn, and an unspecified tint still fills the view, while Material 3
            // leaves it untinted.
            v.setBackgroundColor(A.toArgb(if (tint != 0L && A.isSpecified(tint)) tint else A.c))
            modifier?.applyTo(v)
        }, null)
    }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic fun b(imageVector: Any?, contentDescription: String?, modifier: q?, tint: Long, composer: p, changed: Int, defaults: Int) =
        icon(contentDescription, modifier, tint, composer)

    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic fun a(painter: Any?, contentDescription: String?, modifier: q?, tint: Long, composer: p, changed: Int, defaults: Int) =
        icon(contentDescription, modifier, tint, composer)
}
