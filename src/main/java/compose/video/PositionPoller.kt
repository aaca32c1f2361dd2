/*
 * Copies the value of E1 into a snapshot long state about every 16 ms until the calling coroutine
 * is cancelled at one of the delays.
 */
package compose.video

import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.E
import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.delay

@UnstableApi
private class PositionPoller(
    private val player: ExoPlayer,
    private val positionMs: ParcelableSnapshotMutableLongState
) {
    internal suspend fun poll() {
        // The first read happens only after one 16 ms wait.
        delay(16)
        while (true) {
            positionMs.j((player as E).E1())
            delay(16)
        }
    }
}
