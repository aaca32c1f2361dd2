package viewmodels

import android.os.Looper
import backend.StandInServerTest
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.TaskRepository

/** The task progress view model polls a created task every three seconds until it has finished. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest : StandInServerTest() {
    @Test
    fun followsACreatedTaskUntilItFinishes() {
        val tasks = koin.get<TaskRepository>()
        val portrait = server.addWorkflow("Portrait", 0)
        val user = runBlocking { login("author") }
        val created = runBlocking { tasks.createTask(portrait, true, mapOf("prompt" to "a cat"), user.userId) }
        val viewModel = koin.get<SearchViewModel>()
        // Without this collector, itemsFlow is not collected while the looper runs.
        koin.get<CoroutineScope>().launch { viewModel.itemsFlow.collect { } }
        val progress = { (viewModel.itemsFlow.value as TaskProgressUiState).progress }

        // A ProgressEvent is expected first, naming the task and its workflow. A FinishEvent comes
        // once the task is done.
        val started = awaitTicks { progress() as? ProgressEvent }
        assertEquals(created.id to "Portrait", started.task.id to started.workflow?.name)
        val finished = awaitTicks { progress() as? FinishEvent }
        assertEquals(created.id to "SUCCESS", finished.task.id to finished.task.status)
        assertEquals(listOf("SUCCESS"), server.tasks.map { it.status })
    }

    /** Runs the main looper, its clock a second on each round, until [value] gives non-null. */
    private fun <T : Any> awaitTicks(value: () -> T?): T {
        // At most 300 rounds: up to 300 seconds of looper time, and about 6 seconds of real sleep.
        repeat(300) {
            // idleFor moves the paused main looper's clock on and runs what falls due, so
            // three-second poll delays pass without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            value()?.let { return it }
            // Gives work on other threads time to finish before the next round.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
