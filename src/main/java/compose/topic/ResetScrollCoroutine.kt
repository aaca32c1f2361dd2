/*
 * Waits 300 ms, clears the refreshing flag, then calls y.i with the grid state and 0.
 */
package compose.topic

import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.runtime.Z
import kotlinx.coroutines.delay

/**
 * 重置滚动状态辅助函数
 */
suspend fun ResetScrollCoroutine(
    gridState: y,
    refreshing: Z<Boolean>
) {
    delay(300)
    refreshing.value = false
    y.i(gridState, 0)
}
