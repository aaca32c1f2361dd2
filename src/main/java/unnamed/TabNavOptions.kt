package unnamed

import androidx.navigation.NavOptionsBuilder

/**
 * How a bottom tab is opened (kind 0): back to the start of the tab graph, then the tab, never
 * twice on top of itself.
 */
class TabNavOptions(val navController: androidx.navigation.A, val kind: Int) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpToStart = true
        builder.launchSingleTop = true
    }
}
