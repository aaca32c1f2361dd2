/*
 * Fetches one scaled frame from a MediaMetadataRetriever at a whole-second offset and stores a
 * value built from it in a Compose MutableState, so readers of that state recompose with the new
 * frame. The passed scope's isActive gates the work.
 */
package compose.video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import androidx.compose.runtime.MutableState

import androidx.compose.ui.graphics.h
import androidx.compose.ui.graphics.painter.a
import androidx.compose.ui.unit.b

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class FrameGrabber(
    private val retriever: MediaMetadataRetriever,
    private val seconds: Int,
    private val density: b,
    private val sizeDp: Float,
    private val frameState: MutableState<a?>,
) {
    fun grab(scope: CoroutineScope) {
        if (scope.isActive) {
            // Seconds become the microseconds getScaledFrameAtTime expects: seconds = 3 gives
            // 3_000_000.
            val timeUs = seconds * 1000 * 1000L
            val width = density.o0(sizeDp).toInt()
            // Height is twice the width, the same 1:2 shape VideoListItem gives each item with
            // aspectRatio(0.5f).
            val height = density.o0(sizeDp).toInt() * 2
            // OPTION_CLOSEST_SYNC takes the sync frame nearest the time, which may not fall
            // exactly on the requested second.
            val opts = MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            val bitmap: Bitmap? = retriever.getScaledFrameAtTime(timeUs, opts, width, height)
            // When no frame comes back, the state keeps its previous value.
            if (bitmap != null) {
                frameState.value = a(h(bitmap))
            }
        }
    }
}
