package compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage
import compose.video.PlayButton
import compose.video.VideoPlayer
import compose.video.VideoScale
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
 * nowhere, written from its caller and the task actions it holds: the task's state, progress and
 * error, its result (loadTaskById; a video for an MP4 task, VideoPlayer with its play button, else
 * the picture), and its menu: save (DeferredAction's save, SaveAndNotifyJob), share (TaskActionLambda
 * case 4, ShareFileAction), delete after a confirmation (DeleteTaskAction; back once deleted) and
 * publish (TaskListViewModel: the topics of its workflow, all chosen, then PublishGalleryCoroutine;
 * PublishedSnackbarJob tells it, and a topic it went to opens through onOpenTopic). Messages show
 * in the page's snackbar host.
 */
fun TaskPage(task: Task, onOpenGallery: Function1<*, *>, onBack: Function0<*>, onOpenTopic: Function2<*, *, *>) {
    val composer = currentComposer()
    val context = composer.context
    val koin = remember { GlobalContext.get() }
    val repository = remember { koin.get<TaskRepository>() }
    val reporter = remember {
        (composer.k(com.sankuai.analytics.lite.compose.d.a) as com.sankuai.analytics.lite.TrackerFactory).create("task")
    }
    val statusViewModel = koinViewModel<StatusViewModel>(key = "task")
    val mineViewModel = koinViewModel<MineViewModel>(key = "task")
    val taskListViewModel = koinViewModel<TaskListViewModel>(key = "task")
    val scope = rememberCoroutineScope()
    val pageScope = remember(scope) { io.ktor.http.cio.a.of(scope.coroutineContext) }
    val snackbar = remember { SnackbarHostState() }
    val result = remember(task.id) { mutableStateOf<String?>(null) }
    val menuOpen = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val current = remember(task.id) { mutableStateOf<Task?>(task) }
    val shareLauncher = remember { androidx.activity.compose.m { intent -> context.startActivity(intent as android.content.Intent) } }
    LaunchedEffect(task.id) { result.value = loadTaskById(task, statusViewModel) }
    LaunchedEffect(task.id) {
        taskListViewModel.eventFlow.collect { event ->
            if (event is viewmodels.AddGallerySuccessEvent) {
                PublishedSnackbarJob(snackbar)()
                event.topicId?.let { (onOpenTopic as Function2<Any?, Any?, Any?>).invoke(it, null) }
            }
        }
    }
    LaunchedEffect(current.value) { if (current.value == null) onBack.invoke() }
    Column(Modifier.fillMaxSize()) {
        Button(onClick = { onBack.invoke() }) { Text("返回") }
        Text(task.status)
        task.progress?.let { Text("$it%") }
        task.error?.let { Text(it) }
        val url = result.value
        if (url != null) {
            if (task.type == "MP4") {
                VideoPlayer(videoUrl = url, loop = true, mute = true, index = 1, scale = VideoScale.FitWidth, modifier = Modifier.fillMaxWidth())
                PlayButton(Modifier)
            } else {
                AsyncImage(model = url, contentDescription = url, modifier = Modifier.fillMaxWidth())
            }
        }
        Button(onClick = { menuOpen.value = !menuOpen.value }) { Text("菜单") }
        if (menuOpen.value) {
            val save: suspend (Task) -> Unit = { t -> SaveAndNotifyJob(repository, scope, Dispatchers.IO, context, snackbar)(t) }
            Button(onClick = remember { DeferredAction(reporter, pageScope, save, task, busy) }) { Text("保存") }
            val share: suspend (TaskForShare) -> Unit = { forShare -> ShareFileAction(context, shareLauncher, snackbar, forShare) }
            val shareAction = remember { TaskActionLambda(reporter, pageScope, (share as Any) as Function2<Any?, Any?, Any?>, task, repository, busy as androidx.compose.runtime.Z<Any?>) }
            Button(onClick = { shareAction.invoke() }) { Text("分享") }
            Button(onClick = { confirmDelete.value = true }) { Text("删除") }
            Button(onClick = {
                scope.launch {
                    taskListViewModel.fetchTaskList(task)
                    taskListViewModel.mutableTasks.value = taskListViewModel.tasks.value.copy(
                        taskListViewModel.tasks.value.topics.map { it.copy(selected = true) })
                    PublishGalleryCoroutine(taskListViewModel, task)(this)
                }
            }) { Text("发布") }
        }
        if (confirmDelete.value) {
            composer.dialog({ confirmDelete.value = false }) { _, _ ->
                Text("确认删除")
                Button(onClick = {
                    confirmDelete.value = false
                    @Suppress("UNCHECKED_CAST")
                    scope.launch { DeleteTaskAction(reporter, mineViewModel, snackbar, current as androidx.compose.runtime.Z<Task?>, busy as androidx.compose.runtime.Z<Boolean>) }
                }) { Text("删除") }
                Button(onClick = { confirmDelete.value = false }) { Text("取消") }
            }
        }
        androidx.compose.material3.y0.h(snackbar, null, null, composer, 0, 0)
    }
}
