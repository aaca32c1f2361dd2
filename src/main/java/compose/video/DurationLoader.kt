/*
 * Points a metadata retriever at a video URI and stores the reported duration, in milliseconds,
 * into a long state.
 */
package compose.video

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.MutableLongState

suspend fun MediaMetadataRetriever.DurationLoader(
    context: Context,
    videoUrl: String,
    durationState: MutableLongState
) {
    setDataSource(context, Uri.parse(videoUrl))
    // A missing or non-numeric duration leaves the state at its previous value.
    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.let {
        durationState.longValue = it
    }
}
