// Stand-in for Compose's BoxWithConstraints under its long name: a box whose content reads the
// largest size it may take; the stand-in measures nothing, so that is the screen's size in dp.
package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

interface BoxWithConstraintsScope : BoxScope {
    val maxWidth: Dp
    val maxHeight: Dp
}

fun BoxWithConstraints(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart,
                       propagateMinConstraints: Boolean = false, content: BoxWithConstraintsScope.() -> Unit) {
    val metrics = currentComposer().context.resources.displayMetrics
    val scope = object : BoxWithConstraintsScope {
        // maxWidth and maxHeight are the whole screen's size in this stub, whatever the parent
        // allows; in Compose they are the incoming constraints' largest size.
        override val maxWidth = Dp(metrics.widthPixels / metrics.density)
        override val maxHeight = Dp(metrics.heightPixels / metrics.density)
    }
    Box(modifier, contentAlignment, propagateMinConstraints) { scope.content() }
}
