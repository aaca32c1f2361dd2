package repositories

import backend.StandInServerTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The topics tab: the ranked list, then one topic opened. */
@RunWith(RobolectricTestRunner::class)
class TopicRepositoryTest : StandInServerTest() {
    @Test
    fun listTopicsAndOpenOne() = runBlocking {
        val cats = server.addTopic("Cats", "Draw a cat", """{"bgColor":"#112233","coverImage":"cats.png","isPrize":true}""")
        server.addTopic("Dogs", "Draw a dog")
        val topics = koin.get<TopicRepository>()

        val list = topics.getTopicList()
        assertEquals(listOf("Cats", "Dogs"), list.map { it.title })
        assertEquals("https://images.example/cats.png", list[0].coverImage)
        assertEquals("linear-gradient(0deg, #CED3FF 16%, #7482FF 100%)", list[1].bgColor)

        val detail = (topics as GalleryApiClient).getTopicDetail(cats)
        assertEquals("Draw a cat", detail.description)
        assertEquals("#112233", detail.primaryColor)
        assertEquals(true, detail.isPrize)
        assertEquals(emptyList<GalleryWorkDetail>(), topics.listTopics(cats, FeedCategory.HOT, 1, 20))
    }
}
