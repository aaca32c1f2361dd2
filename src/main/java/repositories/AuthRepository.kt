package repositories

import app.network.BodyWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext

/**
 * The signed-in user's social side: following authors and the message centre (the mail endpoints), on the
 * shared API client. KoinDefinitionDispatcher id 26 builds it with the IO dispatcher its requests run on.
 */
class AuthRepository(
    val httpClient: HttpClient,
    private val relations: RelationRepository,
    /** Requests run here, off the main thread. */
    val dispatcher: CoroutineDispatcher,
    scope: CoroutineScope,
) {
    /**
     * The same instance as httpClient.
     */
    val client: HttpClient get() = httpClient

    /** The topic service topicLookupBlock looks a topic up through: the app's GalleryApiClient, from Koin. */
    val service: GalleryApiClient by lazy { GlobalContext.get().get() }

    /** The session's repository, from the app's Koin (its definition takes none). */
    private val users: UserRepository by lazy { GlobalContext.get().get() }

    /** The login state, which the message screens follow. */
    val multipleEvents: StateFlow<Any> get() = users.loginState

    /** Clears the stored session after the server refused its token. */
    suspend fun checkSession() = users.checkSession()

    /** One page of the user's social messages (follows, likes), newest first. */
    suspend fun socialMessages(page: Int, size: Int): List<SocialMessage> = MailUserPageFetcher(this)(page, size)

    /** One page of the system messages sent to every user. */
    suspend fun systemMessages(page: Int, size: Int): List<SystemMessage> = BroadcastPageFetcher(this)(page, size)

    /** One system message in full, for its detail page; null when it can't be had. */
    suspend fun getBroadcastDetail(msgId: String): SystemMessage? = try {
        // The body is read as a BodyWrapper; a parsing failure lands in the catch below.
        val wrapper = httpClient.get("mail/broadcast/detail") { parameter("msgId", msgId) }.body<BodyWrapper<SystemMessage>>()
        // A body status other than 200 counts as failure even when the HTTP call succeeded.
        if (wrapper.status != 200) throw Exception(wrapper.message)
        wrapper.data
    } catch (e: Exception) {
        null
    }

    /** How many system messages are still unread. */
    suspend fun unreadSystemCount(): Int = RedCountFetcher(this).fetch()

    /** Marks one message read on the server; false when that fails. */
    suspend fun markRead(item: FeedItem): Boolean = when (item) {
        is SocialMessageItem -> item.message.msgId?.let { UserDotUpdater(this, it).run() } ?: false
        is SystemMessageItem -> item.message.msgId?.let { BroadcastDotUpdater(this, it).run() } ?: false
        else -> false
    }

    /** False when there is no user to follow or the server refuses. */
    suspend fun followUser(userId: String?): Boolean = userId != null && relations.follow(userId)
}
