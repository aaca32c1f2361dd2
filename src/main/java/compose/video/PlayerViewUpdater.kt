/*
 * Update block for a media3 PlayerView that applies the requested URL, repeat, play, volume,
 * scaling and controller settings on each call. It loads new media only when the URL differs from
 * the media id of the item in the current timeline. Repeated updates with the same URL therefore
 * keep the current item and its position. A shared boolean state mirrors the last applied play
 * flag, and the player's flag is written only when that mirror differs from the request. The view
 * must already hold a player.
 */
package compose.video

import androidx.annotation.OptIn
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerViewUpdater(
    private val videoUrl: String,
    private val repeat: Boolean,
    private val playWhenReady: Boolean,
    private val muted: Boolean,
    private val resizeMode: VideoScale,
    private val showController: Boolean,
    private val playingState: MutableState<Boolean>
) : (PlayerView) -> Unit {
    @OptIn(UnstableApi::class)
    override fun invoke(playerView: PlayerView) {
        // Throws a NullPointerException if no player is attached to the view.
        val currentPlayer = playerView.player!!
        val isVideoChanged = onPlayerUrlChanged(playerView, videoUrl)
        if (isVideoChanged) {
            currentPlayer.setMediaItem(
                MediaItem.Builder()
                    .setMediaId(videoUrl)
                    .setUri(videoUrl)
                    .build()
            )

            currentPlayer.prepare()
        }
        currentPlayer.repeatMode = if (repeat) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF

        // The check runs against the shared state, not the player. A play flag changed directly on
        // the player is kept until the requested value itself changes.
        if (playingState.value != playWhenReady) {
            currentPlayer.playWhenReady = playWhenReady
            playingState.value = playWhenReady

        }

        currentPlayer.volume = if (muted) 0f else 1f

        playerView.resizeMode = when (resizeMode) {
            VideoScale.Fill -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            VideoScale.FitWidth -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        playerView.useController = showController

        playerView.controllerAutoShow = showController
        // The controller hides after one second without interaction.
        playerView.controllerShowTimeoutMs = 1000
    }

    private fun onPlayerUrlChanged(playerView: PlayerView, cUrl: String?): Boolean {
        // The media id of the current item holds the url it was created from
        val oldUrl =
            playerView.player?.run {
                // An empty timeline yields a null id, which never equals the non-null URL, so a
                // player without media always gets its item set.
                currentTimeline.takeIf { timeLine -> !timeLine.isEmpty }
                    ?.getWindow(currentMediaItemIndex, Timeline.Window())
            }?.mediaItem?.mediaId
        return oldUrl != cUrl
    }
}
