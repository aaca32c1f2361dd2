/*
 * Runs FrameGrabber on the given dispatcher, keeping the retriever's blocking frame fetch off the
 * caller's thread.
 */
package compose.video

import android.media.MediaMetadataRetriever

import androidx.compose.runtime.MutableState

import androidx.compose.ui.graphics.painter.a
import androidx.compose.ui.unit.b

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

internal class FrameLoadLoop(
    private val scope: CoroutineDispatcher,
    private val retriever: MediaMetadataRetriever,
    private val seconds: Int,
    private val density: b,
    private val sizeDp: Float,
    private val frameState: MutableState<a?>,
) {
    suspend fun run() {
        // The withContext scope is the one passed to grab, so its isActive check sees cancellation
        // of the calling coroutine, such as the LaunchedEffect in VideoListItem.
        withContext(scope) {
            FrameGrabber(
                retriever = retriever,
                seconds = seconds,
                density = density,
                sizeDp = sizeDp,
                frameState = frameState,
            ).grab(this)
        }
    }
}
