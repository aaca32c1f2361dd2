package viewmodels

import backend.StandInServerTest
import androidx.paging.PagingData
import app.network.DiContext
import compose.utils.ItemProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.AuthRepository
import repositories.SystemMessageItem

/** The message centre: the system messages listed through its view model, one opened; social messages; each marked read. */
@RunWith(RobolectricTestRunner::class)
class PagedListViewModelTest : StandInServerTest() {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun listMessagesAndMarkThemRead() {
        // The fan's follow and the broadcast happen while the fan is signed in. The author signs
        // in last, so the list and counts below are the author's.
        val (author, fan) = runBlocking {
            val author = login("author").userId
            users.logOut()
            val fan = login("fan").userId
            // This follow gives the author the one social message read below.
            koin.get<AuthRepository>().followUser(author.toString())
            server.broadcast("Welcome", "New styles are out")
            users.logOut()
            login("author")
            author to fan
        }
        val viewModel = koin.get<PagedListViewModel>()
        val messages = viewModel.repository
        val items = ItemProvider(viewModel.pagingFlow as Flow<PagingData<*>>)
        koin.get<CoroutineScope>().launch { items.collect() }
        // This waits until exactly one system message is shown.
        val system = awaitMain { items.snapshot().items.filterIsInstance<SystemMessageItem>().singleOrNull() }.message
        assertEquals("Welcome", system.title)
        runBlocking {
            assertEquals("New styles are out", messages.getBroadcastDetail(system.msgId!!)!!.bigText)
            // The message screens' source (DiContext) keeps the unread count and marks up to the last shown read.
            val source = koin.get<DiContext>()
            source.refresh()
            // The count is 1 before the broadcast is marked read.
            assertEquals(1, source.unreadCount.value)
            // Marking read up to the broadcast's id brings the refreshed count to 0.
            source.loadMore(system.msgId!!)
            source.refresh()
            assertEquals(0, source.unreadCount.value)

            val social = messages.socialMessages(1, 20).single()
            assertEquals(fan.toString(), social.fromUserId)
            source.markRead(social.msgId!!)
            // Marking the social message read also clears the author's unread mail on the server.
            assertEquals(0, server.unreadMail(author))
        }
    }
}
