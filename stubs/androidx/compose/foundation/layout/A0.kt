// Stand-in for Compose's WindowInsetsHolder (short name A0): the window's insets, one holder per
// window (its context here), kept in the companion's weak map (w). The stand-in's windows have no
// system bars, so every inset is empty. l is the system-bar insets.
package androidx.compose.foundation.layout

import java.util.WeakHashMap

class A0 {
    /** The navigation-bar insets. */
    @JvmField val c_3 = WindowInsets()

    /** The system-bar insets. */
    @JvmField val l = WindowInsets()

    /** The bottom insets the publish layout keeps its column above. */
    @JvmField val g = WindowInsets()

    companion object {
        @JvmField val w = WeakHashMap<Any, A0>()
    }
}

/** Compose's WindowInsets: the sizes of the window's edges that system bars cover. */
class WindowInsets {
    /** getBottom(density) in pixels (short name c): empty here. */
    fun c(density: androidx.compose.ui.unit.b): Int = 0

    /** The insets as androidx.core Insets (short name e): empty here. */
    fun e(): androidx.core.graphics.c = androidx.core.graphics.c(0, 0, 0, 0)

    companion object
}

/** WindowInsets.navigationBars: the navigation-bar insets of the composition's window. */
val WindowInsets.Companion.navigationBars: WindowInsets get() = W.e(androidx.compose.runtime.currentComposer()).c_3

/** asPaddingValues(): the insets as paddings (every inset is empty here). */
fun WindowInsets.asPaddingValues(): PaddingValues = PaddingValues()
