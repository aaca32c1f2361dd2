// Stand-in for Compose's LocalView under its long name: the window's view of the activity the
// composition shows in (a bare view for any other context).
package androidx.compose.ui.platform

import androidx.compose.runtime.Q0
import androidx.compose.runtime.currentComposer

val LocalView = Q0(true) {
    val context = currentComposer().context
    (context as? android.app.Activity)?.window?.decorView ?: android.view.View(context)
}
