// Stand-in for Compose's Android composition locals (short name m0: f LocalDensity, l
// LocalLayoutDirection, q LocalSoftwareKeyboardController, one that controls no keyboard of its own) and their long names (LocalContext, LocalDensity, LocalLayoutDirection),
// read from the context the composition shows in.
package androidx.compose.ui.platform

import androidx.compose.runtime.Q0
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.b
import androidx.compose.ui.unit.k

object m0 {
    @JvmField val f = Q0(true) { b(currentComposer().context.resources.displayMetrics.density) }
    @JvmField val i = Q0(true) { androidx.compose.ui.text.font.g() }
    @JvmField val q = Q0 { object : androidx.compose.ui.platform.U0 {} }
    @JvmField val l = Q0(true) {
        if (currentComposer().context.resources.configuration.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) k.b else k.a
    }
}

val LocalContext = Q0(true) { currentComposer().context }
val LocalDensity = m0.f
val LocalLayoutDirection = m0.l
