/*
 * Decodes one topic list entry. The keys id, title and bgColor are required; the rest fall back to
 * null or false.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
data class TopicListItemDTO(
    val id: String,
    val title: String,
    val bgColor: String,
    val bgImage: String? = null,
    val coverImage: String? = null,
    val isPrize: Boolean = false,
    val prizeUrl: String? = null,
){
    companion object;
}
