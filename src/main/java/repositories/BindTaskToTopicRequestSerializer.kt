/*
 * Converts BindTaskToTopicRequest to and from a two-element structure named "task_ids" and
 * "topic_id" using kotlinx.serialization. serialize writes the task id list with the request's own
 * child serializer and then the topic id as a string. deserialize reads elements in whatever order
 * the decoder reports them and records each one in a bitmask. Once the structure is closed, it
 * builds the request and substitutes empty values for any element it never saw. childSerializers
 * exposes the same per-element serializers in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BindTaskToTopicRequestSerializer : GeneratedSerializer<BindTaskToTopicRequest> {
    /**
     * Element order fixes the indices used below: task_ids is 0 and topic_id is 1, and both are
     * registered as non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "repositories.BindTaskToTopicRequest",
            BindTaskToTopicRequestSerializer,
            2
        ).apply {
            addElement("task_ids", false)
            addElement("topic_id", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BindTaskToTopicRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            BindTaskToTopicRequest.childSerializers[0] as KSerializer<List<String>>,
            value.taskIds
        )
        composite.encodeStringElement(descriptor, 1, value.topicId)
        composite.endStructure(descriptor)
    }

    /**
     * Lists serializers in descriptor order and reuses the request's own child serializer for the
     * task id list, so encoding and decoding share one list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BindTaskToTopicRequest.childSerializers[0],
            String.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BindTaskToTopicRequest {
        val dec = decoder.beginStructure(descriptor)
        // seen1 records which elements arrived: bit 1 is task_ids and bit 2 is topic_id.
        var seen1 = 0
        var local0: List<String>? = null
        var local1: String? = null
        var local2: Int
        local2 = 1
        while (local2 != 0) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> local2 = 0
                0 -> {
                    local0 = dec.decodeSerializableElement(
                        descriptor,
                        0,
                        BindTaskToTopicRequest.childSerializers[0],
                        local0
                    ) as List<String>?
                    seen1 = seen1 or 0x00000001
                }

                1 -> {
                    local1 = dec.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Absent elements fall back to empty values instead of raising an error. For example,
        // input holding only topic_id "t1" leaves seen1 at 2, which gives topicId "t1" and an
        // empty taskIds.
        val local3 = BindTaskToTopicRequest(
            topicId = if ((seen1 and 2) == 0) "" else local1!!,
            taskIds = if ((seen1 and 1) == 0) emptyList() else local0!!
        )
        return local3
    }
}
