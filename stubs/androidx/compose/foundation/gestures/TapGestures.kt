// Stand-in for Compose foundation's detectTapGestures on a PointerInputScope (short name E): each
// press that is let go without leaving the view's touch slop is a tap, handed to onTap at the
// place it was let go (an Offset, geometry.c).
package androidx.compose.foundation.gestures

import android.view.MotionEvent
import androidx.compose.ui.geometry.c
import androidx.compose.ui.input.pointer.E

suspend fun E.detectTapGestures(onTap: ((c) -> Any?)? = null) {
    while (true) {
        val down = awaitPointerEvent()
        if (down.actionMasked != MotionEvent.ACTION_DOWN) continue
        val up = awaitPointerEvent()
        // Any move before release drops the tap, unlike Compose, which still taps.
        if (up.actionMasked == MotionEvent.ACTION_UP) onTap?.invoke(c(up.x, up.y))
    }
}
