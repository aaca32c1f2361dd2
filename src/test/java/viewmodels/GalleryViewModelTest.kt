package viewmodels

import backend.StandInServerTest
import compose.utils.ItemProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import repositories.GalleryWork
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A workflow's gallery lists its published works; a like shows at once, and an unlike takes it back. */
@RunWith(RobolectricTestRunner::class)
class GalleryViewModelTest : StandInServerTest() {
    @Test
    fun listWorksOfAWorkflowAndLikeOne() {
        val portrait = server.addWorkflow("Portrait", 0)
        runBlocking {
            login("author")
            // One task for the portrait workflow and one for the next sku, which this gallery must
            // leave out.
            for (sku in listOf(portrait, portrait + 1)) koin.get<HttpClient>().post("workflow/task") {
                contentType(ContentType.Application.Json)
                setBody("""{"skuId":"$sku","need_bind_gallery":"true"}""")
            }
            users.logOut()
            login("fan")
        }
        // The gallery is keyed by the workflow id as a string.
        val viewModel = GalleryViewModel(portrait.toString(), koin.get(), koin.get())
        val items = ItemProvider(viewModel.combinedState)
        koin.get<CoroutineScope>().launch { items.collect() }
        val work = awaitMain { items.snapshot().items.filterIsInstance<GalleryWork>().singleOrNull() }
        assertEquals(server.tasks.first().id.toString(), work.id)
        assertEquals("Portrait", awaitMain { viewModel.galleryDetail.value }.name)

        // The like goes through a separate TaskViewModel, and the gallery's list must still show
        // it.
        val likes = TaskViewModel(koin.get())
        // With isILiked false the work is liked, and likeCount becomes 1.
        runBlocking { likes.load(work.id, work.isILiked) }
        assertEquals(1L, awaitMain { items.snapshot().items.filterIsInstance<GalleryWork>().single().takeIf { it.isILiked } }.likeCount)
        // Passing true unlikes it: the count goes back to 0 and the server keeps no like.
        runBlocking { likes.load(work.id, true) }
        assertEquals(0L, awaitMain { items.snapshot().items.filterIsInstance<GalleryWork>().single().takeUnless { it.isILiked } }.likeCount)
        assertEquals(0, server.tasks.first().likes.size)
    }
}
