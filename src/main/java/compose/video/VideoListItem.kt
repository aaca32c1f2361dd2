/*
 * Draws one fixed-height, 1:2 list item whose background is a frame taken from the video.
 * FrameLoadLoop fetches the frame at second index on the given dispatcher once per path; until it
 * arrives the box stays empty, and setting frameState recomposes the item to paint it.
 */
package compose.video

import android.media.MediaMetadataRetriever

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.a
import androidx.compose.ui.layout.p
import androidx.compose.ui.unit.dp

import androidx.compose.ui.unit.b

import kotlinx.coroutines.CoroutineDispatcher

@Composable
internal fun LazyItemScope.VideoListItem(
    path: String,
    scope: CoroutineDispatcher,
    retriever: MediaMetadataRetriever,
    density: b,
    sizeDp: Float,
    index: Int
) {
    // Keyed on path: a new path gives a fresh null state, and LaunchedEffect(path) cancels the old
    // load and starts another.
    val frameState = remember(path) { mutableStateOf<a?>(null) }
    // index is read only when the effect starts, so a new index with the same path loads nothing
    // new.
    LaunchedEffect(path) {
        FrameLoadLoop(
            scope = scope,
            retriever = retriever,
            seconds = index,
            density = density,
            sizeDp = sizeDp,
            frameState = frameState,
        ).run()
    }
    val imagePainter by frameState
    var itemModifier = Modifier
        .clipToBounds()
        .height(sizeDp.dp)
        .aspectRatio(0.5f)
    // With no frame yet the box keeps its size but draws nothing.
    if (imagePainter != null) {
        itemModifier = itemModifier.paint(imagePainter!!, contentScale = p.a)
    }
    Box(modifier = itemModifier)
}
