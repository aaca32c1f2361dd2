@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TaskPublishStatusSerializer : GeneratedSerializer<TaskPublishStatus> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("repositories.TaskPublishStatus") {
        element("have_gallery", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): TaskPublishStatus {
        decoder.beginStructure(descriptor).run {
            var f_have_gallery: Int? = null
            var f_0_present = false
            until@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        f_have_gallery = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), f_have_gallery)
                        f_0_present = true
                    }
                    CompositeDecoder.DECODE_DONE -> break@until
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // An absent field takes the default of 0
            return TaskPublishStatus(haveGallery = if (f_0_present) f_have_gallery else 0)
        }
    }

    override fun serialize(encoder: Encoder, value: TaskPublishStatus) {
        encoder.beginStructure(descriptor).run {
            val l_have_gallery = value.haveGallery
            if (shouldEncodeElementDefault(descriptor, 0) || l_have_gallery != 0) encodeNullableSerializableElement(descriptor, 0, Int.serializer(), l_have_gallery)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable)
}
