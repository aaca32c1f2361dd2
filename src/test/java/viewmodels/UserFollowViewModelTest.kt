package viewmodels

import backend.StandInServerTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.UserRelationRepository

/** Following an author and unfollowing them, through the view model the author's page uses. */
@RunWith(RobolectricTestRunner::class)
class UserFollowViewModelTest : StandInServerTest() {
    @Test
    fun followAndUnfollowAnAuthor() = runBlocking {
        val author = login("author").userId.toString()
        users.logOut()
        login("fan")
        val relations = koin.get<UserRelationRepository>()
        val viewModel = koin.get<UserFollowViewModel>()

        viewModel.followUser(author)
        // Relation type 1 after the follow, 0 after the unfollow.
        assertEquals(1, relations.fetchRelationType(author))
        assertEquals("user$author", relations.fetchUserInfo(author)?.nickName)
        viewModel.unfollowUser(author)
        assertEquals(0, relations.fetchRelationType(author))
        // Unfollowing removes the pair from the server; it does not just flag it.
        assertTrue(server.follows.isEmpty())
    }

    /** The author page's follow state (statusCheckFlowLambda): followed back only is not followed, each other is. */
    @Test
    fun anAuthorFollowingBackOnlyIsNotFollowedAndEachOtherIs() = runBlocking {
        val author = login("author").userId
        users.logOut()
        val fan = login("fan").userId
        val viewModel = koin.get<UserFollowViewModel>()
        // Added under the server's lock. The pair means the author follows the fan, not the
        // reverse.
        synchronized(server) { server.follows += author to fan }
        // Only the first value of the check is read.
        assertFalse(flow(statusCheckFlowLambda(viewModel, author.toString())).first())
        viewModel.followUser(author.toString())
        // After the fan follows too, they follow each other and the check gives true.
        assertTrue(flow(statusCheckFlowLambda(viewModel, author.toString())).first())
    }
}
