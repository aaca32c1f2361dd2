// Stand-in for Material 3's Tab (short name P2): b is Tab with a text slot, shown as a clickable
// Android layout holding the slot, marked selected when the tab is; a is Tab with a content slot, shown the same way.
package androidx.compose.material3

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.runtime.internal.a as ComposableLambda
import androidx.compose.runtime.p
import androidx.compose.ui.q

object P2 {
    /** Tab(selected, onClick, modifier, enabled, text, selectedContentColor, unselectedContentColor, interactionSource). */
    @JvmStatic fun b(
        selected: Boolean, onClick: Function0<*>, modifier: q?, enabled: Boolean, text: ComposableLambda,
        selectedContentColor: Long, unselectedContentColor: Long, interactionSource: Any?, composer: p, changed: Int, defaults: Int,
    ) {
        val isEnabled = if (defaults and 8 != 0) true else enabled
        // The content colours and interaction source are ignored here, while Material 3 tints a
        // tab's content by selection.
        composer.emit({ LinearLayout(it).apply { gravity = Gravity.CENTER } }, { v ->
            v.setOnClickListener(null)
            if (defaults and 4 == 0) modifier?.applyTo(v)
            v.isEnabled = isEnabled
            v.isSelected = selected
            v.setOnClickListener { if (isEnabled) onClick.invoke() }
        }) { c, _ -> text.invoke(c, 0) }
    }

    /** Tab(selected, onClick, modifier, enabled, selectedContentColor, unselectedContentColor, interactionSource, content). */
    @JvmStatic fun a(
        selected: Boolean, onClick: Function0<*>, modifier: q?, enabled: Boolean, selectedContentColor: Long, unselectedContentColor: Long,
        interactionSource: Any?, content: ComposableLambda, composer: p, changed: Int, defaults: Int,
    ) = b(selected, onClick, modifier, enabled, ComposableLambda(0, { c: Any?, _: Any? -> content.invoke(null, c, 0) }, true),
        selectedContentColor, unselectedContentColor, interactionSource, composer, changed, defaults)
}
