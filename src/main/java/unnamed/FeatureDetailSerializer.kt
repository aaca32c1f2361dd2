/*
 * Encodes and decodes FeatureDetail as a structure with one required Long element named id, at
 * index 0. serialize writes that single element. deserialize reads element indices until
 * DECODE_DONE, stores id when index 0 appears, and throws UnknownFieldException for any other
 * index. A presence flag is tracked alongside id, so FeatureDetail gets a mask of 1 when id was
 * read and 0 when the input never held it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.LongSerializer

object FeatureDetailSerializer : GeneratedSerializer<FeatureDetail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("FeatureDetail", this, 1).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer)

    override fun serialize(encoder: Encoder, value: FeatureDetail) {
        val output = encoder.beginStructure(descriptor)
        output.encodeLongElement(descriptor, 0, value.id)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FeatureDetail {
        val input = decoder.beginStructure(descriptor)
        // id starts at 0 so it has a value even when index 0 never appears. In that case idSet
        // stays false and the mask passed to FeatureDetail is 0.
        var id: Long = 0L
        var idSet = false
        var indexLoop = true
        while (indexLoop) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                indexLoop = false
            } else {
                when (index) {
                    0 -> {
                        id = input.decodeLongElement(descriptor, index)
                        idSet = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The first argument is the mask of fields that were present
        return FeatureDetail(if (idSet) 1 else 0, id)
    }
}
