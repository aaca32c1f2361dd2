/*
 * Serializable topic display extras: images, prize flag and link, and primary color, each
 * defaulting to null or false.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
data class TopicDetailCommonExtend(
    val detailImage: String? = null,
    val headerImage: String? = null,
    val isPrize: Boolean = false,
    val primaryColor: String? = null,
    val prizeUrl: String? = null,
)
