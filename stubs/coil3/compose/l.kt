// Stand-in for Coil's AsyncImage (short name coil3.compose.l.a): images are not fetched here, so
// the model shows as a solid light-grey placeholder with its content description.
package coil3.compose

import android.widget.ImageView
import androidx.compose.runtime.p
import androidx.compose.ui.graphics.A
import androidx.compose.ui.q

object l {
    /** AsyncImage(model, contentDescription, modifier, transform, onState) with defaults by mask. */
    @JvmStatic fun a(model: Any?, contentDescription: String?, modifier: q?, transform: Any?, onState: Any?,
                     composer: p, changed: Int, defaults: Int) {
        // Unlike Coil, transform and onState are never called here, and no painter state is ever
        // produced.
        composer.emit({ ImageView(it) }, { v ->
            v.contentDescription = contentDescription
            v.setBackgroundColor(A.toArgb(A.d))
            modifier?.applyTo(v)
        }, null)
    }
}
