package viewmodels

import backend.ApiStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import repositories.Authorized
import repositories.UserRelationRepository
import repositories.UserRepository

/** Following an author and unfollowing them, through the view model the author's page uses. */
@RunWith(RobolectricTestRunner::class)
class UserFollowViewModelTest {
    private val server = ApiStandInServer().also { System.setProperty("alvevex.api.url", it.url) }

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    @Test
    fun followAndUnfollowAnAuthor() = runBlocking {
        val koin = GlobalContext.get()
        val users = koin.get<UserRepository>()
        users.login("author")
        val author = (users.loginState.value as Authorized).userInfo.userId.toString()
        users.logOut()
        users.login("fan")
        val relations = koin.get<UserRelationRepository>()
        val viewModel = UserFollowViewModel(relations, koin.get(), koin.get())

        viewModel.followUser(author)
        assertEquals(1, relations.fetchRelationType(author))
        assertEquals("user$author", relations.fetchUserInfo(author)?.nickName)
        viewModel.unfollowUser(author)
        assertEquals(0, relations.fetchRelationType(author))
        assertTrue(server.follows.isEmpty())
    }
}
