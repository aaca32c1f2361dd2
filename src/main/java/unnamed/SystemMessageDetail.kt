/*
 * Serializable route class holding a single String id, registered as a navigation destination.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SystemMessageDetail(
    val id: String
)
