// Stand-in for Material 3's buttons (short name y0): a is Button, shown as a clickable Android
// layout holding the button's content.
package androidx.compose.material3

import android.widget.LinearLayout
import android.view.Gravity
import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p
import androidx.compose.ui.q

object y0 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, padding, source, content). */
    @JvmStatic fun a(
        onClick: Function0<*>, modifier: q?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: ComposableLambda, composer: p,
        changed: Int, defaults: Int,
    ) {
        val isEnabled = if (defaults and 4 != 0) true else enabled
        composer.emit({ LinearLayout(it).apply { gravity = Gravity.CENTER } }, { v ->
            v.setOnClickListener(null)
            if (defaults and 2 == 0) modifier?.applyTo(v)
            v.isEnabled = isEnabled
            // Shape, colours, elevation, border, padding and interaction source are dropped here;
            // Material 3's Button draws and uses them.
            v.setOnClickListener { if (isEnabled) onClick.invoke() }
        }) { c, _ -> content.invoke(androidx.compose.foundation.layout.r0, c, 6) }
    }


    /** NavigationBarItemDefaults.colors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText). */
    @JvmStatic fun k(selectedIcon: Long, selectedText: Long, indicator: Long, unselectedIcon: Long, unselectedText: Long, composer: p, defaults: Int) =
        NavigationItemColors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText)

    /** NavigationRailItemDefaults.colors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText). */
    @JvmStatic fun l(selectedIcon: Long, selectedText: Long, indicator: Long, unselectedIcon: Long, unselectedText: Long, composer: p, defaults: Int) =
        NavigationItemColors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText)

    /** IconButton(onClick, modifier, enabled, colors, content) with defaults by mask. */
    @JvmStatic fun e(onClick: Function0<*>, modifier: q?, enabled: Boolean, colors: Any?, content: ComposableLambda, composer: p,
                     changed: Int, defaults: Int) {
        val isEnabled = if (defaults and 4 != 0) true else enabled
        composer.emit({ LinearLayout(it).apply { gravity = Gravity.CENTER } }, { v ->
            v.setOnClickListener(null)
            if (defaults and 2 == 0) modifier?.applyTo(v)
            v.isEnabled = isEnabled
            // Colours are dropped here, unlike Material 3's IconButton.
            v.setOnClickListener { if (isEnabled) onClick.invoke() }
        }) { c, _ -> content.invoke(c, 0) }
    }

    /** Snackbar(modifier, shape, action, dismissAction, content): the content in a row (shape and colours are not drawn). */
    @JvmStatic fun b(modifier: q?, shape: Any?, action: Any?, dismissAction: Any?, content: ComposableLambda, composer: p, changed: Int, defaults: Int) {
        // Action and dismiss action are never shown, unlike Material 3's Snackbar.
        composer.emit({ LinearLayout(it) }, { v -> modifier?.applyTo(v) }) { c, _ -> content.invoke(c, 0) }
    }

    /** SnackbarHost(state, modifier, snackbar): the state's current message, while there is one. */
    @JvmStatic fun h(state: r2, modifier: q?, snackbar: Any?, composer: p, changed: Int, defaults: Int) {
        val message = state.b
        composer.T(-1101346612)
        // The snackbar argument is never called; Material 3 draws each message through it.
        if (message != null) q3.b(message, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        composer.p(false)
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content): shown as a button, as a is. */
    @JvmStatic fun g(
        onClick: Function0<*>, modifier: q?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: ComposableLambda, composer: p, changed: Int, defaults: Int,
    ) = a(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content, composer, changed, defaults)

    /** VerticalDivider(modifier, thickness, color): a thin upright line in the colour (or grey). */
    @JvmStatic fun j(modifier: q?, thickness: Float, color: Long, composer: p, changed: Int) {
        composer.emit({ android.view.View(it) }, { v ->
            val px = maxOf(1, (thickness * v.resources.displayMetrics.density).toInt())
            // Kept as the parent made them (a row's own kind), only sized.
            v.layoutParams = (v.layoutParams ?: android.view.ViewGroup.LayoutParams(0, 0)).apply {
                width = px
                height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            }
            v.setBackgroundColor(androidx.compose.ui.graphics.A.toArgb(if (color != 0L) color else androidx.compose.ui.graphics.A.d))
            modifier?.applyTo(v)
        }, null)
    }

    /** HorizontalDivider(modifier, thickness, color): a thin line in the colour (or grey). */
    @JvmStatic fun d(modifier: q?, thickness: Float, color: Long, composer: p, changed: Int, defaults: Int) {
        composer.emit({ android.view.View(it) }, { v ->
            val px = maxOf(1, (thickness * v.resources.displayMetrics.density).toInt())
            // Kept as the parent made them (a column's own kind), only sized.
            v.layoutParams = (v.layoutParams ?: android.view.ViewGroup.LayoutParams(0, 0)).apply {
                width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                height = px
            }
            v.setBackgroundColor(androidx.compose.ui.graphics.A.toArgb(if (color != 0L) color else androidx.compose.ui.graphics.A.d))
            if (defaults and 1 == 0) modifier?.applyTo(v)
        }, null)
    }
}
