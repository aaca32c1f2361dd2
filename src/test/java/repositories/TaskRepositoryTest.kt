package repositories

import backend.StandInServerTest
import compose.utils.ItemProvider
import kotlinx.coroutines.CoroutineScope
import models.Task
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodels.PagedViewModel
import viewmodels.StatusViewModel
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** A created task shows in the task list (Room over SQLite, filled by the mediator) and follows its progress. */
@RunWith(RobolectricTestRunner::class)
class TaskRepositoryTest : StandInServerTest() {
    @Test
    fun createTaskThenFollowItsProgressInTheList() {
        val tasks = koin.get<TaskRepository>()
        val user = runBlocking { login("author") }
        // A new task answers SUBMITTED. Only the polls below move it on.
        val created = runBlocking { tasks.createTask(7, true, mapOf("prompt" to "a cat", "count" to 2), user.userId) }
        assertEquals("SUBMITTED", created.status)

        val items = ItemProvider(tasks.pagedTasks(user.userId).flow)
        // Collecting in the app scope keeps the paging flow live, so snapshots follow the
        // database.
        koin.get<CoroutineScope>().launch { items.collect() }
        // The list shows the task once the mediator's first fetch from the server is saved.
        awaitMain { items.snapshot().items.singleOrNull()?.takeIf { (it as Task).id == created.id && items.loadStateFlow.value?.mediator?.append?.endOfPaginationReached == true } }

        // The task list's view model polls the unfinished tasks every three seconds; each poll
        // moves the task on, and the saved row refreshes the list until the task has finished.
        koin.get<PagedViewModel>()
        awaitMain {
            // Each check advances the main looper's clock by one second, so the three-second poll
            // runs without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            items.snapshot().items.singleOrNull()?.takeIf { (it as Task).status == "SUCCESS" }
        }

        val status = koin.get<StatusViewModel>()
        runBlocking { status.refreshStatus(created.id) }
        // Once refreshStatus has returned, loading is expected to still be true.
        assertTrue(status.loading.value)
    }
}
