package compose.common

import androidx.compose.foundation.gestures.s0
import androidx.compose.runtime.Z
import androidx.compose.ui.input.pointer.E

/**
 * DragGestureCollector - Runs a [DoubleTapDetector] inside the pointer
 * input scope via [s0.d].
 *
 * @property tab               The active tab state holder.
 * @property gestureSettings   Passed through to the [DoubleTapDetector].
 * @property scrollOffsetState State passed through to the [DoubleTapDetector].
 * @property scrollSizeState   State passed through to the [DoubleTapDetector].
 */
internal class DragGestureCollector(
        private val tab: StateHolder,
        private val gestureSettings: io.ktor.http.cio.a,
        private val scrollOffsetState: Z<*>,
        private val scrollSizeState: Z<*>,
) {
    /**
     * Starts the gesture handling. This is a suspend lambda that
     * runs inside the pointer input scope.
     */
    suspend operator fun invoke(scope: E) {
        // The detector is built fresh on each call, so each pointer-input run gets its own
        // instance over the same states; the call suspends for as long as s0.d keeps handling
        // gestures in this scope.
        s0.d(
                scope,
                DoubleTapDetector(
                        tab,
                        gestureSettings,
                        scrollOffsetState,
                        scrollSizeState
                )
        )
    }
}
