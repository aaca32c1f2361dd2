/*
 * Runs a video duration lookup on a given dispatcher and writes the result into a shared long
 * state.
 */
package compose.video

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.DurationLoadTask(
    dispatcher: CoroutineDispatcher,
    mediaMetadata: MediaMetadataRetriever,
    context: Context,
    videoUrl: String,
    durationState: MutableLongState
) {
    // Suspends the caller until the lookup returns, so the metadata read runs on the dispatcher's
    // threads.
    withContext(dispatcher) {
        mediaMetadata.DurationLoader(context, videoUrl, durationState)
    }
}
