package repositories

import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import unnamed.ioDispatcher

/**
 * The signed-in user's social side: following authors and the message centre (the mail endpoints), on the
 * shared API client.
 */
class AuthRepository(
    val httpClient: HttpClient,
    private val users: UserRepository,
    private val relations: RelationRepository,
) {
    val client: HttpClient get() = httpClient

    /** Requests run here, off the main thread. */
    val dispatcher: CoroutineDispatcher = ioDispatcher

    /** The login state, which the message screens follow. */
    val multipleEvents: StateFlow<Any> get() = users.loginState

    /** Clears the stored session after the server refused its token. */
    suspend fun checkSession() = users.checkSession()

    /** False when there is no user to follow or the server refuses. */
    suspend fun followUser(userId: String?): Boolean = userId != null && relations.follow(userId)
}
