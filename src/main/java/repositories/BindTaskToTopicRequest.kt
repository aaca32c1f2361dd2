package repositories

import kotlinx.serialization.Serializable

/**
 * Every id in taskIds is sent with the single topicId in one request.
 */
@Serializable
data class BindTaskToTopicRequest(
    val taskIds: List<String>,
    val topicId: String,
) {
    companion object {
        /** The element serializers in descriptor order, as the hand-written serializer reads them. */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>>
            get() = (serializer() as kotlinx.serialization.internal.GeneratedSerializer<*>).childSerializers()
    }
}
