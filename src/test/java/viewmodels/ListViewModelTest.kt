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

/** The gallery detail feeds list their works with the viewer's likes applied: followed authors', the gallery's new and hot, the viewer's liked works, an author's works. */
@RunWith(RobolectricTestRunner::class)
class ListViewModelTest : StandInServerTest() {
    @Test
    fun followedAuthorsWorksPageIntoTheFeed() = runBlocking {
        // The workflow costs 0, so publishing needs no credits.
        val sku = server.addWorkflow("Portrait", 0)
        val author = login("author").userId.toString()
        koin.get<HttpClient>().post("workflow/task") {
            contentType(ContentType.Application.Json)
            setBody("""{"skuId":"$sku","need_bind_gallery":"true"}""")
        }
        users.logOut()
        login("fan")
        // Following the author puts the author's work into the FOLLOW feed.
        koin.get<UserFollowViewModel>().followUser(author)
        val work = server.tasks.single().id.toString()
        // Liked before loading, so the feed must show isILiked and a likeCount of 1.
        koin.get<GalleryRepository>().likeWork(work)

        val viewModel = koin.get<ListViewModel>()
        // The feed opens at the first page of the list the work was picked from.
        viewModel.pageIndex = 1
        // FOLLOW feed, with the work's id as the one picked.
        PageLoader(viewModel, FeedCategory.FOLLOW, "", "", "", work).load(this)
        // single(): the followed author has exactly one work.
        val shown = viewModel.uiStateFlow.value.appendWorks.single()
        assertEquals(work, shown.id)
        assertTrue(shown.isILiked)
        assertEquals(1L, shown.likeCount)
        // The loading flag is cleared once load returns.
        assertFalse(viewModel.uiStateFlow.value.isFeedLoading)
    }

    @Test
    fun theNewAndHotFeedsListTheGallerysWorksNewestOrMostLikedFirst() = runBlocking {
        // Works are created older first, and the fan likes the older one.
        val (_, older, newer) = twoWorksAFanLikesTheFirstOf()
        // GalleryInitRoutine's categories for the gallery's first tabs (codes 0 and 1), opened at the first page.
        for ((category, order) in listOf(FeedCategory.NEW to listOf(newer, older), FeedCategory.HOT to listOf(older, newer))) {
            // A fresh view model per category, each starting at page 1.
            val feed = koin.get<ListViewModel>().apply { pageIndex = 1 }
            // NEW lists newest first. HOT lists the older work first because it has 1 like against
            // 0.
            PageLoader(feed, category, null, null, null, order.first()).load(this)
            assertEquals(order, feed.uiStateFlow.value.appendWorks.map { it.id })
        }
    }

    @Test
    fun likedAndAuthorFeedsListTheLikedAndTheAuthorsWorks() = runBlocking {
        val (author, liked, other) = twoWorksAFanLikesTheFirstOf()

        // The feeds the detail page opens from the liked works (tab 6) and from an author's page (tab 7).
        val likedFeed = koin.get<ListViewModel>().apply { pageIndex = 1 }
        // Only the fan's liked work appears, and it is marked liked.
        PageLoader(likedFeed, FeedCategory.LikedWorks, null, null, null, liked).load(this)
        assertEquals(listOf(liked), likedFeed.uiStateFlow.value.appendWorks.map { it.id })
        assertTrue(likedFeed.uiStateFlow.value.appendWorks.single().isILiked)
        val authorFeed = koin.get<ListViewModel>().apply { pageIndex = 1 }
        // PERSONAL with the author's id. The picked work may land in prepend or append, so both
        // are joined and compared as a set.
        PageLoader(authorFeed, FeedCategory.PERSONAL, null, null, author, other).load(this)
        assertEquals(setOf(liked, other), authorFeed.uiStateFlow.value.let { it.prependWorks + it.appendWorks }.map { it.id }.toSet())
    }

    /** An author publishes two works to the gallery, and a fan, logged in, likes the first: the author's id and the works'. */
    private suspend fun twoWorksAFanLikesTheFirstOf(): List<String> {
        val sku = server.addWorkflow("Portrait", 0)
        val author = login("author").userId.toString()
        repeat(2) {
            koin.get<HttpClient>().post("workflow/task") {
                contentType(ContentType.Application.Json)
                setBody("""{"skuId":"$sku","need_bind_gallery":"true"}""")
            }
        }
        users.logOut()
        login("fan")
        // Ids in creation order, so the work liked next is the older one.
        val works = server.tasks.map { it.id.toString() }
        koin.get<GalleryRepository>().likeWork(works.first())
        // Returns the author's id, then the first work's id, then the second's.
        return listOf(author) + works
    }
}
