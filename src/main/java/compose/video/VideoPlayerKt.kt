@file:JvmMultifileClass
@file:JvmName("VideoPlayerKt")

package compose.video

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import coil3.compose.AsyncImage
import org.slf4j.helpers.h

/**
 * Default used when no provider is set; every reader without one shares this single state, so a
 * toggle by one PlayButton is seen by all others.
 */
val PlaybackEnabledLocal = staticCompositionLocalOf<MutableState<Boolean>> { @Suppress("UNCHECKED_CAST") (compose.personal.ValueFactory(2)() as MutableState<Boolean>) }
/**
 * Default minimum index is 1, so with no provider a player at the default index 0 never plays and
 * ThumbnailImage shows only the image.
 */
val MinVisibleIndexLocal = staticCompositionLocalOf<MutableState<Int>> { mutableStateOf(1) }

/**
 * Builds a PlayButton that toggles the shared [PlaybackEnabledLocal] state.
 * @param modifier The modifier for the button
 */
@Composable
fun PlayButton(modifier: Modifier) {
    // This is the MutableState itself, not its value, so the click writes to the shared state.
    val visibleAllowed = PlaybackEnabledLocal.current
    val videoPlayerColors = IconButtonDefaults.iconButtonColors(
        containerColor = Color.DarkGray.copy(alpha = 0.4f)
    )

    // The click lambda is remembered per state object, so it is rebuilt only when a different
    // MutableState is provided.
    IconButton(
        onClick = remember(visibleAllowed) {
            { visibleAllowed.value = !visibleAllowed.value }
        },
        modifier = modifier,
        colors = videoPlayerColors
    ) {
        Text(
            text = ">",
            color = Color.White,
            fontSize = 20.sp
        )
    }
}


/**
 * Builds a Video Player
 * @param videoUrl [String] Contains video url.
 * @param index [Int] Position of this player; it only plays when it is at least the current minimum visible index.
 * @param scale [VideoScale] How video should be scaled.
 * @param modifier [Modifier] Allow to apply this [Modifier] for the layout.
 * @param onError [(String?) -> Unit] passed on to the player view.
 */
@Composable
fun VideoPlayer(
    videoUrl: String,
    autoPlay: Boolean = false,
    loop: Boolean,
    mute: Boolean,
    index: Int = 0,
    scale: VideoScale = VideoScale.Fill,
    modifier: Modifier,
    onError: (String?) -> Unit = {}
) {
    // Reading the lifecycle state as Compose state makes this recompose on every start or stop.
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState = lifecycleOwner.lifecycle.currentStateAsState()
    // STARTED or RESUMED counts as started; CREATED and below stop playback.
    val isStarted = lifecycleState.value.isAtLeast(Lifecycle.State.STARTED)

    // Only play while started, enabled and not scrolled before the minimum visible index
    // Part of shouldPlay, so a disabled toggle stops playback.
    val playbackEnabled = PlaybackEnabledLocal.current.value
    val shouldPlay = isStarted && playbackEnabled && index >= MinVisibleIndexLocal.current.value
    h.c(videoUrl, shouldPlay, autoPlay, loop, mute, scale, modifier, onError)
}

/**
 * Builds a Thumbnail Image, with a video player on top when the index is visible
 * @param videoUrl [String]
 * @param title [String] Image model of the thumbnail.
 * @param isFirstImage [Boolean]
 * @param index [Int]
 * @param modifier [Modifier]
 */
@Composable
fun ThumbnailImage(
    videoUrl: String?,
    title: String,
    isFirstImage: Boolean = true,
    index: Int = 0,
    scale: VideoScale = VideoScale.Fill,
    modifier: Modifier,
) {
    // Same rule as in VideoPlayer: an index below the shared minimum shows only the image.
    val shouldUseVideoPlayer = index >= MinVisibleIndexLocal.current.value
    // Reset to false whenever the url or visibility changes; the only write shown is onError,
    // which sets false again.
    val showPlayer = remember(videoUrl, shouldUseVideoPlayer) { mutableStateOf(false) }
    Box(
        modifier = modifier.clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        // A null url shows only the image.
        if (shouldUseVideoPlayer && videoUrl != null) {
            VideoPlayer(
                videoUrl = videoUrl,
                autoPlay = false,
                loop = isFirstImage,
                mute = true,
                index = index,
                scale = scale,
                modifier = Modifier.fillMaxSize(),
                onError = {
                    showPlayer.value = false
                }
            )
        }

        // Hide the thumbnail while the player is shown
        val playerVisible = showPlayer.value && shouldUseVideoPlayer
        // Fading out uses a spring, while showing the image again snaps to full alpha at once, so
        // no blank frame appears.
        val alpha = animateFloatAsState(
            targetValue = if (playerVisible) 0f else 1f,
            animationSpec = if (playerVisible) spring() else snap()
        )
        AsyncImage(
            model = title,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Read inside graphicsLayer, so alpha changes redraw the layer without
                    // recomposing the image.
                    this.alpha = alpha.value
                },
            contentScale = when (scale) {
                // Fill crops and FitWidth fits, matching the zoom and fit resize modes the player
                // uses.
                VideoScale.Fill -> ContentScale.Crop
                VideoScale.FitWidth -> ContentScale.Fit
            },
        )
    }
}
