// Stand-in for Compose's PointerInputScope (short name E): the touches a view gets, handed to a
// gesture block one at a time (awaitPointerEvent suspends until the next one).
package androidx.compose.ui.input.pointer

interface E {
    suspend fun awaitPointerEvent(): android.view.MotionEvent
}
