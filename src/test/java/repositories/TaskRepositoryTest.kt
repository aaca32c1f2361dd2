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
import viewmodels.StatusViewModel

/** A created task shows in the task list (Room over SQLite, filled by the mediator) and follows its progress. */
@RunWith(RobolectricTestRunner::class)
class TaskRepositoryTest : StandInServerTest() {
    @Test
    fun createTaskThenFollowItsProgressInTheList() {
        val tasks = koin.get<TaskRepository>()
        val user = runBlocking { login("author") }
        val created = runBlocking { tasks.createTask(7, true, mapOf("prompt" to "a cat", "count" to 2), user.userId) }
        assertEquals("SUBMITTED", created.status)

        val items = ItemProvider(tasks.pagedTasks(user.userId).flow)
        koin.get<CoroutineScope>().launch { items.collect() }
        // The list shows the task once the mediator's first fetch from the server is saved.
        awaitMain { items.snapshot().items.singleOrNull()?.takeIf { (it as Task).id == created.id && items.loadStateFlow.value?.mediator?.append?.endOfPaginationReached == true } }

        // Each details poll moves the task on; the saved row refreshes the list.
        for (status in listOf("IN_PROGRESS", "SUCCESS")) {
            runBlocking { tasks.attachTaskDetails(user.userId, listOf(created.id)) }
            awaitMain { items.snapshot().items.singleOrNull()?.takeIf { (it as Task).status == status } }
        }

        val status = koin.get<StatusViewModel>()
        runBlocking { status.refreshStatus(created.id) }
        assertTrue(status.loading.value)
    }
}
