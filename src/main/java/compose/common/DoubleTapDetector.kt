package compose.common

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.Z
import androidx.compose.ui.input.pointer.E
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * DoubleTapDetector - One gesture of [DragGestureCollector]: a tap followed by a second press
 * within the double-tap timeout is a double tap on [tab], which is sent on the app's event
 * channel ([EventChannelHolder]) from [scope]. The two states are the scroll offset and size
 * the collector passes through.
 */
internal class DoubleTapDetector(
    private val tab: StateHolder,
    private val scope: io.ktor.http.cio.a,
    private val scrollOffsetState: Z<*>,
    private val scrollSizeState: Z<*>,
) : suspend (E) -> Unit {
    /**
     * Each call reads at most three events. Any other order returns without sending, so the next
     * call starts over.
     */
    override suspend fun invoke(pointer: E) {
        // Only a press can start the gesture; any other first event ends this call.
        if (pointer.awaitPointerEvent().actionMasked != MotionEvent.ACTION_DOWN) return
        val up = pointer.awaitPointerEvent()
        if (up.actionMasked != MotionEvent.ACTION_UP) return
        val second = pointer.awaitPointerEvent()
        // The gap runs from the release to the second press and is checked against the platform's
        // double-tap timeout. A gap equal to the timeout still counts.
        if (second.actionMasked == MotionEvent.ACTION_DOWN && second.eventTime - up.eventTime <= ViewConfiguration.getDoubleTapTimeout()) {
            @Suppress("UNCHECKED_CAST")
            scope.launch { (EventChannelHolder._event as Channel<Any?>).send(tab) }
        }
    }
}
