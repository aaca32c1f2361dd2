package compose.gallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.network.MediaUrls
import coil3.compose.AsyncImage
import compose.video.PlayButton
import compose.video.ThumbnailImage
import compose.video.VideoScale
import org.koin.compose.viewmodel.koinViewModel
import repositories.GalleryWorkDetail
import repositories.isNotImageExtension
import repositories.withLikeState
import viewmodels.TaskViewModel

/**
 * A gallery work's screen (kernel.net.tunnel.b.e), which the first commit calls (GalleryPagerPage on each page of the
 * work pager, TopicPaneContent in the gallery's detail pane, ComposableScreen's restart) and holds nowhere, written
 * from them: back or close ([onClose], with the first commit's back icon, GalleryScreenLambdas.listHeaderLambda);
 * the work's picture, or for a video work (a type that is not a picture's, as ResolveMediaUrlLambda tells them
 * apart) the video player over its poster (ThumbnailImage) and its play button; its author; its like count and
 * liked state with the likes made here (withLikeState over the GalleryRepository's liked ids). Its like is the first
 * commit's detail-page like (GalleryLikeJob over the TaskViewModel, which the callers leave to its default),
 * launched as a cell's like is (LaunchAction kind 0, the like animation after it went through); a failure's
 * message goes to [onMessage], to which the pane hands its snackbar (the first commit's MessageCallback, kind 3).
 * The work's paths are the media store's (MediaUrls), as ResolveMediaUrlLambda reads them.
 */
@Suppress("UNCHECKED_CAST")
fun WorkScreen(work: GalleryWorkDetail, taskViewModel: TaskViewModel?, onClose: Function0<*>, onMessage: Function1<*, *>) {
    val viewModel = taskViewModel ?: koinViewModel<TaskViewModel>()
    val likedIds = viewModel.repository.likedIds.collectAsState()
    val unlikedIds = viewModel.repository.unlikedIds.collectAsState()
    val shown = listOf(work).withLikeState(likedIds.value, unlikedIds.value).single()
    val workState = remember(work.id) { mutableStateOf(shown) }
    workState.value = shown
    val scope = rememberCoroutineScope()
    val tracker = remember { utils.StatisticsReporter("c_gn06_miaoshua_gallerydetail", null) }
    val animation = remember(work.id) { io.github.alexzhirkevich.compottie.j() }
    val playing = remember(work.id) { mutableStateOf(false) }
    val likeJob = GalleryLikeJob(viewModel, workState, tracker) { (onMessage as (String) -> Any?)(it) }
    val likeAction: suspend (Boolean) -> Result<Boolean> = { liked -> likeJob(liked) }
    // LaunchAction takes the like as the lowered two-argument function (the flag, the continuation).
    val block = kotlin.jvm.functions.n { liked, continuation -> (likeAction as Function2<Any?, Any?, Any?>)(liked, continuation) }
    val like = LaunchAction(io.ktor.http.cio.a.of(scope.coroutineContext), block, shown.isILiked, animation,
        io.github.alexzhirkevich.compottie.A(), playing, 0)
    Column {
        IconButton({ onClose.invoke() }) { composer, changed -> GalleryScreenLambdas.listHeaderLambda.n(composer, changed) }
        val poster = with(MediaUrls) { work.poster?.buildMediaUrl() }
        val video = work.video
        if (work.type.isNotImageExtension() && video != null) {
            ThumbnailImage(with(MediaUrls) { video.buildMediaUrl() }, poster.orEmpty(), index = 1, scale = VideoScale.FitWidth,
                modifier = Modifier.fillMaxWidth())
            PlayButton(Modifier)
        } else {
            AsyncImage(model = poster, contentDescription = poster, modifier = Modifier.fillMaxWidth())
        }
        Row {
            AsyncImage(model = work.avatarUrl, contentDescription = work.nickname)
            Text(work.nickname.orEmpty())
        }
        Row {
            TextButton({ like.invoke() }) { Text(if (shown.isILiked) "已赞" else "赞") }
            Text((shown.likeCount ?: 0).toString())
        }
    }
}
