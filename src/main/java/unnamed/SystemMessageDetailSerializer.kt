/*
 * Reads and writes SystemMessageDetail as a structure with one required string element named id.
 * deserialize loops over element indices until the decoder reports -1, keeps the id it finds and
 * then builds the object, while serialize writes id at index 0. The file-level suppression lets
 * the code reach kotlinx.serialization internals such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * 系统消息详情
 */
@OptIn(InternalSerializationApi::class)
object SystemMessageDetailSerializer : GeneratedSerializer<SystemMessageDetail> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("SystemMessageDetail", this, 1).apply {
            addElement("id", false)
        }

    override fun deserialize(decoder: Decoder): SystemMessageDetail {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var reading = true
        var seen = 0
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 or -1 throws UnknownFieldException, since the
                    // descriptor declares only id.
                    throw UnknownFieldException(index)
                }
                // A repeated id overwrites the earlier value, so the last one read wins.
                id = composite.decodeStringElement(descriptor, 0)
                seen = 1
                continue
            }
            reading = false
        }
        composite.endStructure(descriptor)
        // If id never appeared, seen stays 0 and the missing field is reported.
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return SystemMessageDetail(id!!)
    }

    override fun serialize(encoder: Encoder, value: SystemMessageDetail) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }
}
