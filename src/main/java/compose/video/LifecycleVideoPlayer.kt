package compose.video

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.E
import compose.PlayerControlLambda

/**
 * The app's lifecycle-aware video player (org.slf4j.helpers.h.c, which VideoPlayer and
 * VideoOverlayLambda call), written from its callers: a PlayerView over a player of its own,
 * brought up to date by PlayerViewUpdater on each composition; it plays while it should (its
 * caller counts the lifecycle and the play toggle in), muted when asked, and shows its playing
 * state with the play/pause icon (PlayerControlLambda's last kind). An auto-playing player has no
 * controller. The player is released when the player leaves the composition; a failure to load
 * is handed to onError.
 */
@Composable
fun LifecycleVideoPlayer(
    url: String, shouldPlay: Boolean, autoPlay: Boolean, loop: Boolean, mute: Boolean, scale: VideoScale,
    modifier: Modifier, onError: (String?) -> Unit,
) {
    // One player per place in the composition, kept across recompositions.
    val player = remember { E() }
    val playingState = remember { mutableStateOf(false) }
    // Keyed on the player, which never changes, so release runs only when the player leaves the
    // composition.
    DisposableEffect(player) { onDispose { player.release() } }
    Box(modifier, contentAlignment = Alignment.Center) {
        // Rebuilt on each composition with the current arguments, so the view's update block
        // always applies the latest ones.
        val updater = PlayerViewUpdater(url, loop, shouldPlay, mute, scale, !autoPlay, playingState)
        // The factory attaches the player once, when the view is made; the update block runs again
        // on every recomposition.
        currentComposer().emit({ context -> androidx.media3.ui.PlayerView(context).apply { setPlayer(player) } }, { view ->
            try {
                updater(view)
            } catch (e: RuntimeException) {
                onError(e.message)
            }
        }, null)
        // Only for non-autoplay players, sharing playingState with the updater so the icon follows
        // playback.
        if (!autoPlay) PlayerControlLambda(4, playingState as androidx.compose.runtime.Z<*>).n(currentComposer(), 0)
    }
}
