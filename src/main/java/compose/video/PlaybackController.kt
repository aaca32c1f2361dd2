/*
 * Chooses one of three g0 values to pass to Y1 from the scrolling flag, the paused flag and the
 * list's scroll state, and in the remaining case may emit a position into a shared flow.
 */
package compose.video

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.E
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.g0

import kotlinx.coroutines.flow.MutableSharedFlow

@UnstableApi
private class PlaybackController(
    private val player: ExoPlayer,
    private val listState: LazyListState,
    private val flow: MutableSharedFlow<Long>,
    private val scrolling: MutableState<Boolean>,
    private val paused: MutableState<Boolean>,
    private val lastPositionMs: ParcelableSnapshotMutableLongState
) {
    suspend fun control() {
        // Branches are tried in order and the first true one wins: with scrolling and paused both
        // true, g0.e is passed, not g0.d.
        when {
            scrolling.value -> {
                (player as E).Y1(g0.e)
            }
            paused.value -> {
                (player as E).Y1(g0.d)
            }
            // Any scroll still in progress in the list gets the same g0.e value as the scrolling
            // flag.
            listState.isScrollInProgress -> {
                (player as E).Y1(g0.e)
            }
            else -> {
                (player as E).Y1(g0.c)
                val pos = (player as E).E1()
                // An emit happens only when E1 differs from the stored value; tryEmit never
                // suspends, so control() does not wait on collectors.
                if (pos != lastPositionMs.i()) {
                    flow.tryEmit(lastPositionMs.i())
                }
            }
        }
    }
}
