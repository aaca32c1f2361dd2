/*
 * Each call emits at most one position into a shared flow, chosen in priority order from playback,
 * seeking, list scrolling and a window check. Every emitted value is a base position plus the
 * interval, and the base is the window start only while seeking. Calls must be repeated for the
 * flow to keep receiving values.
 */
package compose.video

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableSharedFlow

class SeekPositionCollector(
    private val emitter: MutableSharedFlow<Long>,
    private val listState: LazyListState,
    private val isPlayingState: State<Boolean>,
    private val intervalState: State<Long>,
    private val positionState: MutableLongState,
    private val isSeekingState: State<Boolean>,
    private val windowStartState: MutableLongState,
    private val windowEndState: MutableLongState,
) {
    suspend operator fun invoke() {
        // Example: position 5000, interval 1000, idle, window 5000 to 6000 emits nothing; a window
        // end of 7000 exceeds 6000 and emits 6000.
        if (isPlayingState.value) {
            emitter.emit(
                positionState.longValue + intervalState.value
            )
        } else if (isSeekingState.value) {
            // While seeking, the base is the window start rather than the current position.
            emitter.emit(
                windowStartState.longValue + intervalState.value
            )
        } else if (listState.isScrollInProgress) {
            // Emit may suspend until subscribers make room.
            emitter.emit(
                positionState.longValue + intervalState.value
            )
        } else if (windowEndState.longValue < positionState.longValue + intervalState.value
            || windowEndState.longValue > windowStartState.longValue + intervalState.value
        ) {
            // Only re-emit when the end position lies outside the current window
            emitter.emit(
                positionState.longValue + intervalState.value
            )
        }
    }
}
