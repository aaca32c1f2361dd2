package repositories

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the serialized input, and the declared default is
 * used in their place.
 */
@Serializable
data class TopicDetailDTO(
    val id: String,
    val title: String,
    val description: String? = null,
    val status: String? = null,
    val skuId: String? = null,
    val rank: Int? = null,
    val detailImage: String? = null,
    val headerImage: String = "https://img.example/default-header.png",
    val isPrize: Boolean = false,
    val primaryColor: String = "#FFF86C",
    val prizeUrl: String? = null,
    /** Whether the topic's badge shows, its label and the badge's text (compose.topic.TopicBoxContent reads them; no endpoint gives them). */
    val enabled: Boolean = false,
    val label: String? = null,
    val color: String? = null,
)
