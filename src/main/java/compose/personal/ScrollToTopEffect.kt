/*
 * Waits 300 ms, then sets isVisible to false before calling y.i(listState, 0); if the coroutine is
 * cancelled during the delay, neither happens.
 */
package compose.personal

import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.runtime.Z
import kotlinx.coroutines.delay

suspend fun ScrollToTopEffect(
    listState: y,
    isVisible: Z<Boolean>,
) {
    delay(300L)
    isVisible.value = false
    y.i(listState, 0)
}
