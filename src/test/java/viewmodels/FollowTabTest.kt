package viewmodels

import backend.StandInServerTest
import compose.gallery.GalleryTab
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.core.parameter.parametersOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The follow tab with nothing followed: following a creator through its state holder. */
@RunWith(RobolectricTestRunner::class)
class FollowTabTest : StandInServerTest() {
    @Test
    fun followACreatorFromTheFollowTab() {
        val (author, fan) = runBlocking {
            val author = login("author").userId
            users.logOut()
            author to login("fan").userId
        }
        val viewModel = koin.get<TabViewModel2> { parametersOf(GalleryTab.FOLLOW) }
        val holder = viewModel.stateHolder.value as GalleryStateHolder

        holder.followUser(author.toString())
        awaitMain { (fan to author).takeIf { it in server.follows } }
    }
}
