package compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage
import compose.creation.CreationState
import compose.video.PlayButton
import compose.video.VideoPlayer
import compose.video.VideoScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.Task
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import repositories.TaskForShare
import repositories.TaskRepository
import viewmodels.MineViewModel
import viewmodels.PublishGalleryCoroutine
import viewmodels.StatusViewModel
import viewmodels.TaskListViewModel

/**
 * A task's page (_COROUTINE.a.h, the Task route's content), which the first commit names and holds
 * nowhere, written from its caller and the task actions it holds: a back button, its menu (save:
 * DeferredAction's save, SaveAndNotifyJob; share: TaskActionLambda case 4, ShareFileAction; delete
 * after a confirmation: DeleteTaskAction, back once deleted) with the menu's messages, then the first
 * commit's body (ComposeContentLambda case 0: the background and the task's card, a.g).
 */
fun TaskPage(
    task: Task, sharedScope: Any?, animatedScope: Any?, onOpenGallery: Function1<*, *>, onBack: Function0<*>, onOpenTopic: Function2<*, *, *>,
) {
    val composer = currentComposer()
    val context = composer.context
    val koin = remember { GlobalContext.get() }
    val repository = remember { koin.get<TaskRepository>() }
    val reporter = remember {
        (composer.k(com.sankuai.analytics.lite.compose.LocalTrackerFactory.a) as com.sankuai.analytics.lite.TrackerFactory).create("task")
    }
    val mineViewModel = koinViewModel<MineViewModel>(key = "task")
    val scope = rememberCoroutineScope()
    // Rebuilt whenever the composition's scope changes, so actions launched through it are tied to
    // the page's lifetime.
    val pageScope = remember(scope) { io.ktor.http.cio.a.of(scope.coroutineContext) }
    val snackbar = remember { SnackbarHostState() }
    val menuOpen = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    // Keyed on the task id, so a different task resets this to that task. Null means the task was
    // deleted.
    val current = remember(task.id) { mutableStateOf<Task?>(task) }
    val shareLauncher = remember { androidx.activity.compose.m { intent -> context.startActivity(intent as android.content.Intent) } }
    // Restarts on each change of the current task and goes back once the delete has set it to
    // null.
    LaunchedEffect(current.value) { if (current.value == null) onBack.invoke() }
    Column(Modifier.fillMaxSize()) {
        Button(onClick = { onBack.invoke() }) { Text("返回") }
        Button(onClick = { menuOpen.value = !menuOpen.value }) { Text("菜单") }
        // The menu and its confirmation in a group of their own, so that opening them moves no slot of the body below.
        composer.T(-1)
        if (menuOpen.value) {
            // A new SaveAndNotifyJob on the IO dispatcher is built for every save.
            val save: suspend (Task) -> Unit = { t -> SaveAndNotifyJob(repository, scope, Dispatchers.IO, context, snackbar)(t) }
            // Remembered only while the menu is open: closing the menu drops the action, and
            // reopening builds a fresh one around the task as it is then.
            Button(onClick = remember { DeferredAction(reporter, pageScope, save, task, busy) }) { Text("保存") }
            val share: suspend (TaskForShare) -> Unit = { forShare -> ShareFileAction(context, shareLauncher, snackbar, forShare) }
            // The double cast holds because a one-argument suspend lambda is a Function2 on the
            // JVM, its second argument being the continuation.
            val shareAction = remember { TaskActionLambda(reporter, pageScope, (share as Any) as Function2<Any?, Any?, Any?>, task, repository, busy as androidx.compose.runtime.Z<Any?>) }
            Button(onClick = { shareAction.invoke() }) { Text("分享") }
            Button(onClick = { confirmDelete.value = true }) { Text("删除") }
        }
        if (confirmDelete.value) {
            // Dismissing the dialog only closes it, and nothing is deleted.
            composer.dialog({ confirmDelete.value = false }) { _, _ ->
                Text("确认删除")
                // The dialog is closed before the delete starts. The delete runs in the
                // composition's scope, so it is cancelled if the page leaves the composition.
                Button(onClick = {
                    confirmDelete.value = false
                    @Suppress("UNCHECKED_CAST")
                    scope.launch { DeleteTaskAction(reporter, mineViewModel, snackbar, current as androidx.compose.runtime.Z<Task?>, busy as androidx.compose.runtime.Z<Boolean>) }
                }) { Text("删除") }
                Button(onClick = { confirmDelete.value = false }) { Text("取消") }
            }
        }
        composer.p(false)
        androidx.compose.material3.y0.h(snackbar, null, null, composer, 0, 0)
        // The body gets zero padding, and case 0 is the background with the task's card.
        ComposeContentLambda(sharedScope, task, animatedScope, onOpenGallery, onOpenTopic, 0).invoke(PaddingValues(Dp(0f)), composer, 0)
    }
}

/**
 * The task's card (_COROUTINE.a.g, ComposeContentLambda case 0's), which the first commit names and
 * holds nowhere: the first commit's task body (ScreenContentLambda case 1) over the task's status
 * view model (the page's own when none is handed).
 */
fun TaskCard(outer: Any?, modifier: Any?, task: Task, statusViewModel: StatusViewModel?, onOpenGallery: Function1<*, *>, onOpenTopic: Function2<*, *, *>) {
    val viewModel = statusViewModel ?: koinViewModel<StatusViewModel>(key = "task")
    ScreenContentLambda(task, viewModel, outer, onOpenGallery, onOpenTopic, modifier, 1).invoke(currentComposer(), 0)
}

/**
 * The task's result (_COROUTINE.a.c, ScreenContentLambda case 1's), which the first commit names and
 * holds nowhere: the task's state, progress and error, then its result as [onLoad] (LoadTaskById)
 * gives it: a video (VideoPlayer with its play button) for a video task, else the picture.
 */
fun TaskResult(task: Task, mediaType: Any?, onLoad: Function1<*, *>) {
    // Keyed on the task id, so a different task starts with no result shown.
    val result = remember(task.id) { mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(task.id) { result.value = (onLoad as suspend () -> String?).invoke() }
    Text(task.status)
    // Progress shows as a percentage, so 42 shows "42%", and nothing shows when it is null.
    task.progress?.let { Text("$it%") }
    task.error?.let { Text(it) }
    // Nothing below shows until the load returns a non-null link, and a null result shows no media
    // at all.
    val url = result.value ?: return
    // Only CreationState.Video plays as video; any other media type, null included, shows as a
    // picture.
    if (mediaType == CreationState.Video) {
        VideoPlayer(videoUrl = url, loop = true, mute = true, index = 1, scale = VideoScale.FitWidth, modifier = Modifier.fillMaxWidth())
        PlayButton(Modifier)
    } else {
        AsyncImage(model = url, contentDescription = url, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The task's actions (_COROUTINE.a.e, ScreenContentLambda case 1's), which the first commit names and
 * holds nowhere: publish (showing the body's publish step) and the user's unfinished tasks (the
 * body's click, ClickAction kind 2: their count shows in the body's counter).
 */
fun TaskActions(onClick: Function0<*>, showDialog: Function0<*>) = Row {
    Button(onClick = { showDialog.invoke() }) { Text("发布") }
    Button(onClick = { onClick.invoke() }) { Text("进行中") }
}

/**
 * A task's publish step (location.collector.utils.a.a: ScreenContentLambda case 1's dialog,
 * DeferredComposable kind 2), which the first commit names and holds nowhere: the task's workflow's
 * topics (TaskListViewModel, the page's own when none is handed), all chosen; confirming publishes
 * (PublishGalleryCoroutine); once published the step closes, PublishedSnackbarJob tells it and a
 * topic it went to opens through onOpenTopic.
 */
fun TaskPublishStep(task: Task, viewModel: TaskListViewModel?, scope: Any?, snackbar: SnackbarHostState, onDismiss: Function0<*>, onOpenTopic: Function2<*, *, *>) {
    val model = viewModel ?: koinViewModel<TaskListViewModel>(key = "task")
    // The collector lives as long as this step stays composed with the same task id, and a new id
    // restarts it.
    LaunchedEffect(task.id) {
        model.eventFlow.collect { event ->
            if (event is viewmodels.AddGallerySuccessEvent) {
                (scope as CoroutineScope).launch { PublishedSnackbarJob(snackbar)() }
                // The step closes before a topic opens, and a null topic id opens nothing.
                onDismiss.invoke()
                @Suppress("UNCHECKED_CAST")
                event.topicId?.let { (onOpenTopic as Function2<Any?, Any?, Any?>).invoke(it, null) }
            }
        }
    }
    Button(onClick = {
        (scope as CoroutineScope).launch {
            // The fetch comes first, then every fetched topic is marked as chosen, then publishing
            // starts. Each step works on what the one before left behind.
            model.fetchTaskList(task)
            // Only the topics are replaced; every other field of the task list is copied
            // unchanged.
            model.mutableTasks.value = model.tasks.value.copy(model.tasks.value.topics.map { it.copy(selected = true) })
            PublishGalleryCoroutine(model, task)(this)
        }
    }) { Text("确认发布") }
    Button(onClick = { onDismiss.invoke() }) { Text("取消") }
}
