package viewmodels

import backend.StandInServerTest
import compose.gallery.GalleryTab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The follow tab with nothing followed: following a creator through its state holder. */
@RunWith(RobolectricTestRunner::class)
class FollowTabTest : StandInServerTest() {
    @Test
    fun followACreatorFromTheFollowTab() {
        // The author logs out, so the fan holds the session when the tab loads.
        val (author, fan) = runBlocking {
            val author = login("author").userId
            users.logOut()
            author to login("fan").userId
        }
        val viewModel = koin.get<TabViewModel2> { parametersOf(GalleryTab.FOLLOW) }
        val holder = viewModel.stateHolder.value as GalleryStateHolder

        // The empty follow tab recommends the creators not followed yet; one is followed from there.
        val creator = awaitMain { holder.worksState.value.singleOrNull() }
        // The only creator recommended is the author.
        assertEquals(author.toString(), creator.userId)
        holder.followUser(creator.userId!!)
        // The server records the follow as the pair fan, author.
        awaitMain { (fan to author).takeIf { it in server.follows } }
    }
}
