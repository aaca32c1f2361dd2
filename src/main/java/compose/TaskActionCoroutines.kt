package compose

import androidx.compose.material3.r2
import androidx.compose.runtime.Z
import compose.Mine.MineSection
import kotlinx.coroutines.CoroutineScope
import models.Task
import repositories.Authorized
import repositories.GalleryWork
import repositories.TaskForShare
import repositories.TaskRepository
import utils.StatisticsReporter
import viewmodels.MineViewModel
import kotlin.coroutines.Continuation

/*
 * The coroutines TaskActionLambda launches, which the first commit names and holds nowhere, written
 * from their constructors and what the names tell. Each takes its compiled continuation last (null:
 * none yet) and runs as the launched block.
 */

/** The mine page's create action: with a logged-in user the workflow sheet opens, else the login sheet. */
class MineSheetCoroutine(
    private val reporter: StatisticsReporter, private val viewModel: MineViewModel, private val snackbarHostState: r2,
    private val loginSheetVisible: Z<Any?>, private val workflowSheetVisible: Z<Any?>, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The login state is read once, when the coroutine runs. Any state other than Authorized,
        // including one still loading, opens the login sheet.
        if (viewModel.userRepository.loginState.value is Authorized) workflowSheetVisible.value = true
        else loginSheetVisible.value = true
    }
}

/**
 * A task's like on the mine page: the callback is the page's like toggle (MineViewModel's toggleLikeWork, its bound
 * reference in MinePageContent), handed the task's id and its like state before the toggle.
 */
class TaskMenuCoroutine(
    private val callback: Function3<*, *, *, *>, private val task: Task, private val snackbarHostState: r2,
    private val reporter: StatisticsReporter, private val section: MineSection, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is not checked, so the callback must be a suspend (String, Boolean) function. The
     * task id is sent as text, with the like state from before the toggle.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) { (callback as suspend (String, Boolean) -> Any?)(task.id.toString(), task.isLiked) }
}

/** A gallery work's like on the mine page: as for a task, the page's like toggle with the work's id and like state. */
class GalleryWorkMenuCoroutine(
    private val callback: Function3<*, *, *, *>, private val work: GalleryWork, private val snackbarHostState: r2,
    private val reporter: StatisticsReporter, private val section: MineSection, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) { (callback as suspend (String, Boolean) -> Any?)(work.id, work.isILiked) }
}

/** The message shown goes (TaskActionLambda case 3 while its flag is set). */
class SheetStateCoroutine(private val snackbarHostState: r2, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = snackbarHostState.dismiss()
}

/** A task handed on for sharing (its file fetched through the repository) while the loading flag is up. */
class TaskSubmitCoroutine(
    private val onSubmit: Function2<*, *, *>, private val task: Task, private val repository: TaskRepository,
    private val loading: Z<Any?>, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The loading flag must really be a MutableState<Boolean>; raising and clearing it is left to
     * submitTaskWithLoading.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        task.submitTaskWithLoading(onSubmit as suspend (TaskForShare) -> Unit, loading as androidx.compose.runtime.MutableState<Boolean>, repository)
}
