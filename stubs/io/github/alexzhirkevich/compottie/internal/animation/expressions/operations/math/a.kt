// Stand-in under the short name the lowered code uses (math.a) for the app's own container box,
// which the first commit calls (compose.navigation.FloatPairLambda restarts it) but does not hold:
// b shows a box of the given width (dp) under the modifier, filled with the background colour,
// edged in the border colour, with rounded corners (radius, dp) and the elevation (dp).
package io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.compose.ui.graphics.A

object a {
    @JvmStatic fun b(width: Float, modifier: androidx.compose.ui.q?, background: Long, border: Long, radius: Float, elevation: Float,
                     composer: androidx.compose.runtime.p, changed: Int) {
        composer.emit({ View(it) }, { v ->
            val density = v.resources.displayMetrics.density
            v.background = GradientDrawable().apply {
                if (A.isSpecified(background)) setColor(A.toArgb(background))
                if (A.isSpecified(border)) setStroke(density.toInt().coerceAtLeast(1), A.toArgb(border))
                cornerRadius = radius * density
            }
            v.elevation = elevation * density
            v.minimumWidth = (width * density).toInt()
            modifier?.applyTo(v)
        }, null)
    }
}
