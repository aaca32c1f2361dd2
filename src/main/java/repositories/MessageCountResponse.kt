package repositories

import kotlinx.serialization.Serializable

/**
 * Unread message counts: all, system and user messages. The message-count flow emits it, all zero
 * when no one is logged in; MessageCountResponseSerializer writes a zero count only with defaults.
 */
@Serializable
data class MessageCountResponse(
    val totalCount: Int = 0,
    val systemCount: Int = 0,
    val userCount: Int = 0,
)
