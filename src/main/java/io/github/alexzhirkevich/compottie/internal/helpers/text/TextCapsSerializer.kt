/*
 * Stores TextCaps as one byte. Decoding wraps the byte it reads in TextCaps and encoding writes
 * value.type, so every byte value passes through unchecked.
 */
package io.github.alexzhirkevich.compottie.internal.helpers.text

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

@OptIn(InternalSerializationApi::class)
internal object TextCapsSerializer : KSerializer<TextCaps> {

    /**
     * Inline over Byte, so formats write a bare number rather than a nested object;
     * TextDocumentSerializer uses this descriptor for its "ca" key.
     */
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor(
        "io.github.alexzhirkevich.compottie.internal.helpers.text.TextCaps",
        Byte.serializer()
    )

    override fun deserialize(decoder: Decoder): TextCaps = decoder.decodeInline(descriptor)
        .decodeByte()
        .let(::TextCaps)

    override fun serialize(encoder: Encoder, value: TextCaps) {
        encoder.encodeInline(descriptor)
            .encodeByte(value.type)
    }
}
