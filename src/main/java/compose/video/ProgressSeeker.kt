/*
 * When any time remains, scrolls the list back to its first item and stores a seek offset capped
 * at 10000; zero or negative remaining changes nothing.
 */
package compose.video

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState

private class ProgressSeeker(
    private val listState: LazyListState,
    private val remainingMs: ParcelableSnapshotMutableLongState,
    private val seekPosition: ParcelableSnapshotMutableLongState,
    private val seekOffset: ParcelableSnapshotMutableLongState
) {
    fun seek() {
        if (remainingMs.i() > 0) {
            listState.requestScrollToItem(0)
            seekPosition.j(0)
            // Example: remaining 25000 stores 10000, remaining 4000 stores 4000.
            seekOffset.j(remainingMs.i().coerceAtMost(10000))
        }
    }
}
