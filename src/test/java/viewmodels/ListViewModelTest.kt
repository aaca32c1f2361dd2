package viewmodels

import backend.StandInServerTest
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.FeedCategory
import repositories.GalleryRepository

/** The gallery detail feed of followed authors lists their works, with the viewer's like applied. */
@RunWith(RobolectricTestRunner::class)
class ListViewModelTest : StandInServerTest() {
    @Test
    fun followedAuthorsWorksPageIntoTheFeed() = runBlocking {
        val sku = server.addWorkflow("Portrait", 2)
        val author = login("author").userId.toString()
        koin.get<HttpClient>().post("workflow/task") {
            contentType(ContentType.Application.Json)
            setBody("""{"skuId":"$sku","need_bind_gallery":"true"}""")
        }
        users.logOut()
        login("fan")
        koin.get<UserFollowViewModel>().followUser(author)
        val work = server.tasks.single().id.toString()
        koin.get<GalleryRepository>().likeWork(work)

        val viewModel = koin.get<ListViewModel>()
        // The feed opens at the first page of the list the work was picked from.
        viewModel.pageIndex = 1
        PageLoader(viewModel, FeedCategory.FOLLOWING, "", "", "", work).load(this)
        val shown = viewModel.uiStateFlow.value.appendWorks.single()
        assertEquals(work, shown.id)
        assertTrue(shown.isILiked)
        assertEquals(1L, shown.likeCount)
        assertFalse(viewModel.uiStateFlow.value.isFeedLoading)
    }
}
