package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TopicDetail")
data class TopicDetail(
    val id: String,
)
