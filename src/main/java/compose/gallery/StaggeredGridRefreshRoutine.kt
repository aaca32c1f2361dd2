/*
 * After a 300 ms delay, clears the refresh flag, then calls i(0) on the staggered grid state.
 */
package compose.gallery

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.StaggeredGridRefreshRoutine(
    staggeredGridState: LazyStaggeredGridState,
    loadingRefresh: MutableState<Boolean>
) {
    delay(300)
    loadingRefresh.value = false
    staggeredGridState.i(0)
}
