/*
 * Copies positions from a shared flow into a Compose long state, but only while the player is not
 * playing.
 */
package compose.video

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate

class PlayerPositionCollector(
    private val emitter: MutableSharedFlow<Long>,
    private val player: ExoPlayer,
    private val positionState: MutableLongState,
) {
    suspend operator fun invoke() {
        // Conflate keeps only the latest pending value when writes lag, and collect does not
        // return while the shared flow stays open.
        emitter.conflate().collect {
            if (!player.isPlaying) {
                positionState.longValue = it
            }
        }
    }
}
