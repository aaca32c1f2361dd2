/*
 * Reads and writes MessageCountResponse as three Int elements, indexed against the descriptor of
 * the class's own serializer. Any element missing from the input stays 0. On output, a zero
 * element is skipped unless the encoder asks for defaults, so 0 behaves as the default value in
 * both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

// 生成的序列化器
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MessageCountResponseSerializer : GeneratedSerializer<MessageCountResponse> {
    override val descriptor: SerialDescriptor = MessageCountResponse.serializer().descriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer()
    )

    /**
     * If an index repeats in the input, the later value overwrites the earlier one.
     */
    override fun deserialize(decoder: Decoder): MessageCountResponse {
        val dec = decoder.beginStructure(descriptor)
        var totalCount = 0
        var systemCount = 0
        var userCount = 0

        loop@ while (true) {
            // Any index other than 0, 1 or 2 raises UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> totalCount = dec.decodeIntElement(descriptor, 0)
                1 -> systemCount = dec.decodeIntElement(descriptor, 1)
                2 -> userCount = dec.decodeIntElement(descriptor, 2)
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // Arguments are positional: total, then system, then user.
        return MessageCountResponse(totalCount, systemCount, userCount)
    }

    override fun serialize(encoder: Encoder, value: MessageCountResponse) {
        val enc = encoder.beginStructure(descriptor)
        // For example, when totalCount is 0 and the encoder skips defaults, element 0 is omitted;
        // decoding that output gives 0 again.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.totalCount != 0) enc.encodeIntElement(descriptor, 0, value.totalCount)
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.systemCount != 0) enc.encodeIntElement(descriptor, 1, value.systemCount)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.userCount != 0) enc.encodeIntElement(descriptor, 2, value.userCount)
        enc.endStructure(descriptor)
    }
}
