package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import repositories.AuthRepository
import repositories.Authorized
import repositories.BroadcastDotUpdater
import repositories.UserDotUpdater
import repositories.UserRepository

/**
 * The message centre's source that the message screens hand around, built by
 * KoinDefinitionDispatcher id 28 from the message repository, the session's repository and the
 * app's scope: it keeps the unread system-message count and marks messages read on the server.
 */
open class DiContext(override val messageRepository: AuthRepository, private val users: UserRepository, val scope: CoroutineScope) : MessageCountSource {
    /** How many system messages are unread, as last fetched; none while logged out. */
    val unreadCount = MutableStateFlow(0)

    /** Fetches the unread count again, after the lists refreshed. */
    suspend fun refresh() {
        // When logged out, the count is set to 0 without asking the server.
        unreadCount.value = if (users.loginState.value is Authorized) messageRepository.unreadSystemCount() else 0
    }

    /** Marks the system messages read up to this one, the last the list shows. */
    suspend fun loadMore(lastId: String) {
        // run is awaited here, so this returns only after the updater has finished.
        BroadcastDotUpdater(messageRepository, lastId).run()
    }

    /** Marks the social message with this id read. */
    suspend fun markRead(id: String) {
        // run is awaited here, so this returns only after the updater has finished.
        UserDotUpdater(messageRepository, id).run()
    }
}
