/*
 * Converts TextGrouping to and from a bare Int in the way an inline value class is written.
 * serialize opens an inline encoder on the one-element descriptor and writes value.type.
 * deserialize reads a single Int and wraps it back. The file-level suppression and opt-in let the
 * file use internal kotlinx.serialization declarations such as InlineClassDescriptor and
 * IntSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package io.github.alexzhirkevich.compottie.internal.helpers.text

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.IntSerializer

object TextGroupingSerializer : GeneratedSerializer<TextGrouping> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor(
        "io.github.alexzhirkevich.compottie.internal.helpers.text.TextGrouping", this
    ).apply {
        addElement("type", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun serialize(encoder: Encoder, value: TextGrouping) {
        // Writing through the inline encoder puts the number where the wrapper would be, so the
        // output is a plain Int rather than an object with a "type" key.
        val output = encoder.encodeInline(descriptor)
        if (output == null) return
        output.encodeInt(value.type)
    }

    override fun deserialize(decoder: Decoder): TextGrouping {
        val input = decoder.decodeInline(descriptor)

        // This method does no range check, so any Int that the input holds becomes the type.
        val value = input.decodeInt()

        return TextGrouping(
            type = value
        )
    }
}
