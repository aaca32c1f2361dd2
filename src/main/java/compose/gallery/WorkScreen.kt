package compose.gallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.network.MediaUrls
import coil3.compose.AsyncImage
import compose.TaskActionLambda
import compose.creation.showWorkflowScreen
import compose.video.PlayButton
import compose.video.ThumbnailImage
import compose.video.VideoScale
import models.Workflow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import repositories.GalleryWorkDetail
import repositories.UserRepository
import repositories.isNotImageExtension
import repositories.withLikeState
import viewmodels.HistoryViewModel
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
 * message goes to [onMessage], to which the pane hands its snackbar (the first commit's MessageCallback, kind 3;
 * the work route, GalleryDetailScreen, does the same).
 * Its 做同款 (MakeSame) joins the two other view models the callers leave to their defaults.
 * The work's paths are the media store's (MediaUrls), as ResolveMediaUrlLambda reads them.
 */
@Suppress("UNCHECKED_CAST")
fun WorkScreen(work: GalleryWorkDetail, taskViewModel: TaskViewModel?, userRepository: UserRepository?, historyViewModel: HistoryViewModel?,
               onClose: Function0<*>, onTaskCreated: Function1<*, *>, onMessage: Function1<*, *>) {
    // A handed view model is used as is. Otherwise Koin supplies one for the current owner.
    val viewModel = taskViewModel ?: koinViewModel<TaskViewModel>()
    // Looked up in Koin's global context once and remembered, so recomposition does not look it up
    // again.
    val users = userRepository ?: remember { GlobalContext.get().get<UserRepository>() }
    val history = historyViewModel ?: koinViewModel<HistoryViewModel>()
    // The repository's liked and unliked ids are collected, so a like made here shows on the work
    // before the work itself changes.
    val likedIds = viewModel.repository.likedIds.collectAsState()
    val unlikedIds = viewModel.repository.unlikedIds.collectAsState()
    // single() holds because a one-item list goes in, so withLikeState must keep the list's
    // length.
    val shown = listOf(work).withLikeState(likedIds.value, unlikedIds.value).single()
    // Keyed on the id: a new work in the pager gets a fresh state.
    val workState = remember(work.id) { mutableStateOf(shown) }
    // Rewritten on every composition, so the like job and MakeSame always read the latest like
    // state.
    workState.value = shown
    val scope = rememberCoroutineScope()
    // Same page name as WorkSheet's reporter, so both report under the gallery detail page.
    val tracker = remember { utils.StatisticsReporter("c_gn06_miaoshua_gallerydetail", null) }
    // The animation and the playing flag are keyed on the id, so a newly shown work starts
    // unplayed.
    val animation = remember(work.id) { io.github.alexzhirkevich.compottie.j() }
    val playing = remember(work.id) { mutableStateOf(false) }
    // A failed like's message goes to onMessage, which must accept a String.
    val likeJob = GalleryLikeJob(viewModel, workState, tracker) { (onMessage as (String) -> Any?)(it) }
    val likeAction: suspend (Boolean) -> Result<Boolean> = { liked -> likeJob(liked) }
    // LaunchAction takes the like as the lowered two-argument function (the flag, the continuation).
    val block = kotlin.jvm.functions.n { liked, continuation -> (likeAction as Function2<Any?, Any?, Any?>)(liked, continuation) }
    // Rebuilt on each composition from shown.isILiked, so the action starts from the current liked
    // state.
    val like = LaunchAction(io.ktor.http.cio.a.of(scope.coroutineContext), block, shown.isILiked, animation,
        io.github.alexzhirkevich.compottie.A(), playing, 0)
    Column {
        IconButton({ onClose.invoke() }) { composer, changed -> GalleryScreenLambdas.listHeaderLambda.n(composer, changed) }
        val poster = with(MediaUrls) { work.poster?.buildMediaUrl() }
        val video = work.video
        // A video needs both a non-image type and a video path. Without the path the poster is
        // shown as a still picture.
        if (work.type.isNotImageExtension() && video != null) {
            // With no poster, the thumbnail gets an empty string.
            ThumbnailImage(with(MediaUrls) { video.buildMediaUrl() }, poster.orEmpty(), index = 1, scale = VideoScale.FitWidth,
                modifier = Modifier.fillMaxWidth())
            PlayButton(Modifier)
        } else {
            // A null poster leaves the image with a null model and no description.
            AsyncImage(model = poster, contentDescription = poster, modifier = Modifier.fillMaxWidth())
        }
        Row {
            AsyncImage(model = work.avatarUrl, contentDescription = work.nickname)
            Text(work.nickname.orEmpty())
        }
        Row {
            // The label reads shown, so it follows the repository's like ids as they change.
            TextButton({ like.invoke() }) { Text(if (shown.isILiked) "已赞" else "赞") }
            // A missing count shows as 0.
            Text((shown.likeCount ?: 0).toString())
        }
        // MakeSame gets workState, so it sees the same like-adjusted work as this screen.
        MakeSame(workState, users, history, scope, tracker, onTaskCreated, onMessage)
    }
}

/**
 * The work's 做同款 (the first commit's button content, GalleryItemLambda.makeSameButtonContent): its click is the first
 * commit's TaskActionLambda case 5 (logged out, the login hint goes to [onMessage]; logged in, the form opens). The form
 * is the creation form of the work's workflow (its skuId), which the HistoryViewModel's repository looks up
 * (fetchSkuDetail), drawn by showWorkflowScreen as the topic page's; the task it creates goes to [onTaskCreated]
 * (the route's: the task list; the pane's: its report).
 */
@Suppress("UNCHECKED_CAST")
private fun MakeSame(workState: androidx.compose.runtime.MutableState<GalleryWorkDetail>, users: UserRepository, history: HistoryViewModel,
                     scope: kotlinx.coroutines.CoroutineScope, tracker: utils.StatisticsReporter, onTaskCreated: Function1<*, *>,
                     onMessage: Function1<*, *>) {
    val work = workState.value
    // The form flag and the fetched workflow both reset when the work changes.
    val formShown = remember(work.id) { mutableStateOf(false) }
    val workflow = remember(work.id) { mutableStateOf<Workflow?>(null) }
    // Remembered per onMessage, so the hint callback keeps one identity across recompositions.
    val onLoginHint = remember(onMessage) { object : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = (onMessage as (Any?) -> Any?)(p1) } }
    val makeSame = TaskActionLambda(users, kotlinx.coroutines.C.of(scope.coroutineContext), tracker, onLoginHint,
        (formShown as Any) as androidx.compose.runtime.Z<*>, (workState as Any) as androidx.compose.runtime.Z<*>)
    Button({ makeSame.invoke() }) { GalleryItemLambda.makeSameButtonContent(this) }
    // Fetched each time the form is opened. A work without a skuId leaves the workflow null, so no
    // form shows.
    LaunchedEffect(formShown.value) { if (formShown.value) workflow.value = work.skuId?.let { history.repository.fetchSkuDetail(it) } }
    // Returns early, drawing no form, until the form is both requested and its workflow is loaded.
    val form = workflow.value?.takeIf { formShown.value } ?: return
    // The custom params carry the work's skuId as filter and its id as task_id.
    val params = com.huawei.hms.adapter.a.p("custom", mapOf("filter" to work.skuId, "task_id" to work.id))
    // The form is closed before the task is handed on, so it does not reappear on the next
    // composition.
    showWorkflowScreen(form, null, Modifier.fillMaxWidth(), "c_gn06_miaoshua_gallerydetail", params, { task ->
        formShown.value = false
        (onTaskCreated as (Any?) -> Any?)(task)
    }, currentComposer(), 0)
}
