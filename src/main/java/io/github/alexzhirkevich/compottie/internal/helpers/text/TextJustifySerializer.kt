/*
 * Converts TextJustify to and from a bare Byte in the way an inline value class is written.
 * serialize opens an inline encoder on the one-element descriptor and writes value.type.
 * deserialize reads one Byte and wraps it back. The file-level suppression and opt-in let the file
 * use internal kotlinx.serialization declarations such as InlineClassDescriptor and
 * ByteSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package io.github.alexzhirkevich.compottie.internal.helpers.text

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

object TextJustifySerializer : GeneratedSerializer<TextJustify> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
        "io.github.alexzhirkevich.compottie.internal.helpers.text.TextJustify", this
    ).apply {
        addElement("type", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ByteSerializer)

    override fun serialize(encoder: Encoder, value: TextJustify) {
        val output = encoder.encodeInline(descriptor)
        if (output == null) return
        // The Byte goes out as a bare number where the wrapper would be, not as an object with a
        // "type" key.
        output.encodeByte(value.type)
    }

    override fun deserialize(decoder: Decoder): TextJustify {
        val input = decoder.decodeInline(descriptor)

        // The format's decodeByte decides whether a number outside -128..127 is rejected. This
        // method passes on whatever Byte it gets.
        val value = input.decodeByte()

        return TextJustify(
            type = value
        )
    }
}
