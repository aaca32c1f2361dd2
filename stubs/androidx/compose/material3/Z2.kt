// Stand-in for Material 3's TabRowScope (short name Z2; a holds the tab positions) and its
// tabIndicatorOffset modifier (TabIndicatorModifier): the view stand-in lays the indicator out where
// its row puts it, so the modifier moves nothing.
package androidx.compose.material3

import androidx.compose.ui.q

interface Z2 {
    val a: Any?
}

class TabIndicatorModifier(@JvmField val tabPositions: Any?, @JvmField val selectedTabIndex: Int) : q
