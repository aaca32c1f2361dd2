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
import org.robolectric.RobolectricTestRunner
import repositories.FeedCategory
import repositories.GalleryApiClient
import repositories.GalleryWorkDetail
import repositories.TopicRepository

/** The topics tab: the ranked list, then one topic opened on its newest works. */
@RunWith(RobolectricTestRunner::class)
class GalleryTopicViewModelTest : StandInServerTest() {
    @Test
    fun listTopicsAndOpenOne() {
        // Cats has its own colour, cover and prize flag. Dogs has none, so its defaults are
        // checked.
        val cats = server.addTopic("Cats", "Draw a cat", """{"bgColor":"#112233","coverImage":"cats.png","isPrize":true}""")
        server.addTopic("Dogs", "Draw a dog")
        val portrait = server.addWorkflow("Portrait", 0)
        val topics = koin.get<TopicRepository>()
        runBlocking {
            login("author")
            koin.get<HttpClient>().post("workflow/task") {
                contentType(ContentType.Application.Json)
                // The one task is tied to the Cats topic through topic_id.
                setBody("""{"skuId":"$portrait","need_bind_gallery":"true","topic_id":"$cats"}""")
            }
            val list = topics.getTopicList()
            // Ranked order puts Cats before Dogs.
            assertEquals(listOf("Cats", "Dogs"), list.map { it.title })
            // The cover's file name comes back prefixed with the image host.
            assertEquals("https://images.example/cats.png", list[0].coverImage)
            // A topic without bgColor gets this default gradient.
            assertEquals("linear-gradient(0deg, #CED3FF 16%, #7482FF 100%)", list[1].bgColor)
            val detail = (topics as GalleryApiClient).getTopicDetail(cats)
            assertEquals("#112233", detail.primaryColor)
            // Dogs has no works, so its HOT list is empty.
            assertEquals(emptyList<GalleryWorkDetail>(), topics.listTopics(list[1].id, FeedCategory.HOT, 1, 20))
        }

        // Opens Cats on its newest works. The single task must be the only item.
        val viewModel = GalleryTopicViewModel(cats, GalleryTab.NEWEST, topics, koin.get(), users)
        val items = ItemProvider(viewModel.pagingFlow)
        koin.get<CoroutineScope>().launch { items.collect() }
        val work = awaitMain { items.snapshot().items.filterIsInstance<GalleryWorkDetail>().singleOrNull() }
        assertEquals(server.tasks.single().id.toString(), work.id)
    }
}
