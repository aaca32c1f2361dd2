// Stand-in for Material 3's ExposedDropdownMenuDefaults (short name Y, its one instance a): a is
// TrailingIcon(expanded, modifier), the menu's arrow, a placeholder view selected while expanded.
package androidx.compose.material3

import android.widget.ImageView
import androidx.compose.runtime.p
import androidx.compose.ui.q

class Y private constructor() {
    fun a(expanded: Boolean, modifier: q?, composer: p, changed: Int) =
        composer.emit({ ImageView(it).apply { minimumWidth = 24; minimumHeight = 24 } }, { v ->
            v.isSelected = expanded
            v.setBackgroundColor(androidx.compose.ui.graphics.A.toArgb(androidx.compose.ui.graphics.A.c))
            modifier?.applyTo(v)
        }, null)

    companion object {
        @JvmField val a = Y()
    }
}
