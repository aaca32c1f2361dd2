/*
 * Fills a lazy row with one VideoListItem per started second of a video, taking the length from a
 * shared duration state. Each item receives the URL, dispatcher, retriever, density, width and its
 * own index.
 */
package compose.video

import android.media.MediaMetadataRetriever
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineDispatcher

class ThumbnailRowBuilder(
    private val durationState: MutableLongState,
    private val videoUrl: String,
    private val scope: CoroutineDispatcher,
    private val mediaMetadata: MediaMetadataRetriever,
    private val density: Density,
    private val widthPx: Float
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRowScope: LazyListScope): Unit = with(lazyRowScope) {
        // One thumbnail per started second of the video
        val imageSize = if (durationState.longValue == 0L) {
            // A zero duration gives an empty row.
            0
        } else (durationState.longValue / 1000).toInt() + 1

        // The extra item is always added, so 2500 ms gives 3 items and exactly 3000 ms gives 4.
        items(
            count = imageSize,
            itemContent = { index -> VideoListItem(
                videoUrl,
                scope,
                mediaMetadata,
                density,
                widthPx,
                index,
            ) }
        )
    }
}
