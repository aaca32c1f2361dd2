// Stand-in for Material 3's top app bars (short name j; a and c are the centre-aligned and the
// plain bar): a row with the navigation icon, the title and the actions.
package androidx.compose.material3

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.foundation.layout.r0
import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p
import androidx.compose.ui.q

object j {
    /**
     * The height, insets and colours are ignored, and the centre-aligned title is not centred
     * here.
     */
    private fun bar(title: ComposableLambda, modifier: q?, navigationIcon: ComposableLambda?, actions: ComposableLambda?, composer: p) {
        composer.emit({ LinearLayout(it).apply { gravity = Gravity.CENTER_VERTICAL } }, { v -> modifier?.applyTo(v) }) { c, _ ->
            navigationIcon?.invoke(c, 0)
            title.invoke(c, 0)
            actions?.invoke(r0, c, 0)
        }
    }

    /** CenterAlignedTopAppBar(title, modifier, navigationIcon, actions, expandedHeight, insets, colors). */
    @JvmStatic fun a(title: ComposableLambda, modifier: q?, navigationIcon: ComposableLambda?, actions: ComposableLambda?, expandedHeight: Float,
                     windowInsets: Any?, colors: Any?, composer: p, changed: Int, defaults: Int) =
        bar(title, modifier, navigationIcon, actions, composer)

    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, insets, colors). */
    @JvmStatic fun c(title: ComposableLambda, modifier: q?, navigationIcon: ComposableLambda?, actions: ComposableLambda?, expandedHeight: Float,
                     windowInsets: Any?, colors: Any?, composer: p, changed: Int, defaults: Int) =
        bar(title, modifier, navigationIcon, actions, composer)
}
