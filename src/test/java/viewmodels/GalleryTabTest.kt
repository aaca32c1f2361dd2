package viewmodels

import backend.StandInServerTest
import compose.gallery.GalleryTab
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
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import repositories.WorkItem

/** A gallery tab lists the published works; liking and unliking one goes through the tab's view model. */
@RunWith(RobolectricTestRunner::class)
class GalleryTabTest : StandInServerTest() {
    @Test
    fun listWorksThenLikeAndUnlikeOne() {
        runBlocking {
            login("author")
            // The author publishes two works to the gallery through need_bind_gallery.
            repeat(2) {
                koin.get<HttpClient>().post("workflow/task") {
                    contentType(ContentType.Application.Json)
                    setBody("""{"skuId":"1","need_bind_gallery":"true"}""")
                }
            }
            // Switching to the fan, so the like comes from someone other than the author.
            users.logOut()
            login("fan")
        }
        // The tab's view model as showGallery looks it up (koinViewModel with the tab as parameter).
        val viewModel = koin.get<TabViewModel2> { parametersOf(GalleryTab.NEW_LAUNCH) }
        val items = ItemProvider(viewModel.lazyFeed)
        koin.get<CoroutineScope>().launch { items.collect() }
        // Waits until both works are listed. Newest comes first, so it matches the last task
        // created.
        awaitMain { items.snapshot().items.filterIsInstance<WorkItem>().map { it.work }.takeIf { it.size == 2 } }
        val newest = items.snapshot().items.filterIsInstance<WorkItem>().map { it.work }.first()
        assertEquals(server.tasks.last().id.toString(), newest.id)

        // Loading with isILiked false likes the work. Loading with true unlikes it.
        assertEquals(true, runBlocking { viewModel.load(newest.id, newest.isILiked) }.isSuccess)
        // The like is also kept locally, in likedIds.
        assertEquals(setOf(newest.id), viewModel.repository.likedIds.value)
        val scope = koin.get<CoroutineScope>()
        // Emitting the tab's flow again applies the local like to the list, which then shows
        // likeCount 1.
        scope.launch { viewModel.emitFlowFor(GalleryTab.NEW_LAUNCH) }
        val liked = awaitMain { items.snapshot().items.filterIsInstance<WorkItem>().map { it.work }.firstOrNull()?.takeIf { it.isILiked } }
        assertEquals(1L, liked.likeCount)

        // Loading again with isILiked true unlikes the work, and the server ends with no likes.
        runBlocking { viewModel.load(liked.id, liked.isILiked) }
        assertEquals(setOf(newest.id), viewModel.repository.unlikedIds.value)
        assertEquals(0, server.tasks.last().likes.size)
    }
}
