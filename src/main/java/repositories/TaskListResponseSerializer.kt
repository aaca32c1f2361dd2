/*
 * Reads and writes TaskListResponse as a structure of two fields, total and then list, taking the
 * list's serializer from index 1 of TaskListResponse.childSerializers. Decoding loops over element
 * indexes until the decoder reports it is done and records each field it sees in a bit mask. It
 * then builds the object only if both fields were seen. Encoding writes both fields in the same
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TaskListResponseSerializer : GeneratedSerializer<TaskListResponse> {
    /**
     * The order of the elements fixes indexes 0 and 1 for both decoding and encoding; false marks
     * each element as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("repositories.TaskListResponse", this, 2).apply {
        addElement("total", false)
        addElement("list", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val listSerializer = TaskListResponse.childSerializers[1]
        return arrayOf(
            Int.serializer(),
            listSerializer
        )
    }

    override fun deserialize(decoder: Decoder): TaskListResponse {
        val dec = decoder.beginStructure(descriptor)
        val serializers = TaskListResponse.childSerializers
        
        var total = 0
        var list: List<*>? = null
        // Bit 0 stands for total and bit 1 for list. For example, input with only total gives a
        // mask of 1, which fails the check against 3.
        var seenMask = 0
        
        var next = true
        while (next) {
            val index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    total = dec.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or (1 shl 0)
                }
                1 -> {
                    // A repeated list key is decoded again, and the list read before it is handed
                    // in as the old value.
                    list = dec.decodeSerializableElement(descriptor, 1, serializers[1], list) as List<*>?
                    seenMask = seenMask or (1 shl 1)
                }
                // The loop ends only on DECODE_DONE; any other index outside 0 and 1 throws
                // UnknownFieldException.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> next = false
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        
        dec.endStructure(descriptor)
        // Absent fields stay at 0 and null; the mask tells which values were really decoded.
        if (seenMask != 3) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 3, descriptor)
        @Suppress("UNCHECKED_CAST")
        val res = TaskListResponse(total, list as List<models.Task>)
        return res
    }

    override fun serialize(encoder: Encoder, value: TaskListResponse) {
        val enc = encoder.beginStructure(descriptor)
        val serializers = TaskListResponse.childSerializers
        
        // Writes total and then list at the indexes the descriptor gives them.
        enc.encodeIntElement(descriptor, 0, value.total)
        @Suppress("UNCHECKED_CAST")
        enc.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, value.list)
        
        enc.endStructure(descriptor)
    }
}
