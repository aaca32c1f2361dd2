/*
 * Serializable raw topic record. Only id and title are required; every other field falls back to
 * null when absent from the input.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
internal data class TopicRawDTO(
    val id: String,
    val title: String,
    val description: String? = null,
    val coverUrl: String? = null,
    val status: String? = null,
    val skuIds: List<String>? = null,
    val rank: Int? = null,
    val commonExtendJson: String? = null
) {
    /**
     * The getter looks up the generated serializer and asks it again on every access, rather than
     * caching the array.
     */
    companion object {
        /** The element serializers in descriptor order, as the hand-written serializer reads them. */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>>
            get() = (serializer() as kotlinx.serialization.internal.GeneratedSerializer<*>).childSerializers()
    }
}
