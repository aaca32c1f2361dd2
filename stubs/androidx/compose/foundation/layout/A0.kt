// Stand-in for Compose's WindowInsetsHolder (short name A0): the window's insets, one holder per
// window (its context here), kept in the companion's weak map (w). The stand-in's windows have no
// system bars, so every inset is empty.
package androidx.compose.foundation.layout

import java.util.WeakHashMap

class A0 {
    /** The navigation-bar insets. */
    @JvmField val c_3 = WindowInsets()

    companion object {
        @JvmField val w = WeakHashMap<Any, A0>()
    }
}

/** Compose's WindowInsets: the sizes of the window's edges that system bars cover. */
class WindowInsets
