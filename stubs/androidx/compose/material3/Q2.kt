// Stand-in for Material 3's TabPosition (short name Q2): a tab's left edge (a) and width (b).
package androidx.compose.material3

import androidx.compose.ui.unit.e

class Q2(@JvmField val a: e, @JvmField val b: e)
