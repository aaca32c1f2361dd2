package compose.gallery

import androidx.compose.runtime.mutableStateOf
import backend.StandInServerTest
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.GalleryComplainItem
import repositories.GalleryWorkDetail
import utils.StatisticsReporter
import viewmodels.TaskViewModel

/** A reader reports a gallery work; its author delists it. */
@RunWith(RobolectricTestRunner::class)
class GalleryReportTest : StandInServerTest() {
    @Test
    fun reportAWorkAndDelistOwnWork() = runBlocking {
        // The author posts the work first; the reader's report and the author's delist below both
        // act on this one task.
        login("author")
        koin.get<HttpClient>().post("workflow/task") {
            contentType(ContentType.Application.Json)
            setBody("""{"skuId":"${server.addWorkflow("Portrait", 0)}","need_bind_gallery":"true"}""")
        }
        val work = server.tasks.single()
        // Only the work's id is filled in; the jobs below are given this state and find the work
        // by that id.
        val shown = mutableStateOf(GalleryWorkDetail(null, null, work.id.toString(), null, null, null, null, null, null))
        val selected = mutableStateOf<GalleryWorkDetail?>(shown.value)
        val messages = mutableListOf<String>()
        var done = false

        // The reader has to be the logged-in user so that the complaint is recorded under the
        // reader's id.
        users.logOut()
        val reader = login("reader")
        ReportJob(TaskViewModel(koin.get()), GalleryComplainItem(3, "spam"), { messages += it }, shown)()
        // A complaint is recorded as (user id, work id, reason id), and 3 is the reason passed in
        // above.
        assertEquals(listOf(Triple(reader.userId, work.id, 3)), server.complaints)

        users.logOut()
        login("author")
        DeleteTaskJob(TaskViewModel(koin.get()), GalleryTab.entries.first(), this, { done = true },
            StatisticsReporter("c_gallery", null), shown, { messages += it }, selected)()
        assertFalse(work.inGallery)
        // The delist clears the selected work and calls the done callback.
        assertEquals(null to true, selected.value to done)
        assertEquals(listOf("感谢您的举报，我们将尽快审核", "已下架"), messages)
    }
}
