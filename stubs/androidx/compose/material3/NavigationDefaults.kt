// Stand-ins for Material 3's navigation defaults under their short names: d1.a and T.a are the bar
// and drawer elevations (dp); y0.k/l and o1.a make the bar, rail and drawer item colours.
package androidx.compose.material3

import androidx.compose.runtime.p

object d1 {
    @JvmField val a: Float = 3f
}

object T {
    @JvmField val a: Float = 1f
}

/** The colours of a navigation item: selected icon and text, indicator, unselected icon and text. */
class NavigationItemColors(
    @JvmField val selectedIcon: Long,
    @JvmField val selectedText: Long,
    @JvmField val indicator: Long,
    @JvmField val unselectedIcon: Long,
    @JvmField val unselectedText: Long,
)

/**
 * The defaults mask is ignored here, while Material 3 fills unset colours from the theme.
 */
object o1 {
    /** NavigationDrawerItemDefaults.colors. */
    @JvmStatic fun a(indicator: Long, selectedIcon: Long, unselectedIcon: Long, selectedText: Long, unselectedText: Long, composer: p, defaults: Int) =
        NavigationItemColors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText)
}
