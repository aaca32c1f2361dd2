package viewmodels

import backend.StandInServerTest
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import models.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Publishing a task offers the topics that already hold works of the task's workflow, and publishes
 * it to the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class TaskListViewModelTest : StandInServerTest() {
    @Test
    fun topicsOfferedForATasksWorkflow() = runBlocking {
        val portrait = server.addWorkflow("Portrait", 0)
        val topic = server.addTopic("Cats", "cat portraits")
        server.addTopic("Dogs", "dog portraits")
        login("author")
        // This first task is bound to Cats, so Cats holds a work of the Portrait workflow. Dogs
        // holds none and is not offered.
        koin.get<HttpClient>().post("workflow/task") {
            contentType(ContentType.Application.Json)
            setBody("""{"skuId":"$portrait","need_bind_gallery":"true","topic_id":"$topic"}""")
        }
        val viewModel = koin.get<TaskListViewModel>()

        viewModel.fetchTaskList(Task(id = 1, workflowId = portrait, status = "SUCCESS"))
        assertEquals(listOf("Cats"), viewModel.tasks.value.topics.map { it.title })

        // A second task with no topic; this is the one published below.
        koin.get<HttpClient>().post("workflow/task") {
            contentType(ContentType.Application.Json)
            setBody("""{"skuId":"$portrait"}""")
        }
        val task = server.tasks.last()
        // Selects every offered topic, which is only Cats.
        viewModel.mutableTasks.update { it.copy(it.topics.map { tag -> tag.copy(selected = true) }) }
        var event: Any? = null
        // UNDISPATCHED reaches first() before the publish runs, so an event sent without replay is
        // not missed.
        koin.get<CoroutineScope>().launch(start = CoroutineStart.UNDISPATCHED) { event = viewModel.eventFlow.first() }
        PublishGalleryCoroutine(viewModel, Task(id = task.id, workflowId = portrait, status = "SUCCESS"))(this)
        assertEquals(AddGallerySuccessEvent("发布至话题", topic, true), awaitMain { event })
        // The published task ends bound to Cats and in the gallery.
        assertEquals(setOf(topic), task.topics.toSet())
        assertTrue(task.inGallery)
    }
}
