/*
 * Reads and writes TextRange as an object with two optional keys: "nm" holds a nullable name
 * string, and "a" holds a nullable TextStyle that is handed to TextStyleSerializer. serialize and
 * deserialize both address fields by index 0 and 1, in the order the descriptor adds them. The
 * addElement calls, childSerializers, the when branches and the TextRange constructor's argument
 * order must therefore stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package io.github.alexzhirkevich.compottie.internal.helpers.text

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TextRangeSerializer : GeneratedSerializer<TextRange> {
    /**
     * The 2 is the element count and must equal the number of addElement calls. Passing true marks
     * a key optional, so input may omit it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.github.alexzhirkevich.compottie.internal.helpers.text.TextRange", this, 2
    ).apply {
        addElement("nm", true)
        addElement("a", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The descriptor takes its element descriptors from this list by position, so entry 0 must be
     * the name's serializer and entry 1 the style's serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        TextStyleSerializer.nullable,
    )

    override fun serialize(encoder: Encoder, value: TextRange) {
        val output = encoder.beginStructure(descriptor)
        // A null field is written only when the format asks for defaults; otherwise the key is left out,
        // which is why both keys are optional.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != null)
            // encodeNullableSerializableElement writes a null value itself, so the non-nullable
            // StringSerializer is enough for the non-null case.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.style != null)
            output.encodeNullableSerializableElement(descriptor, 1, TextStyleSerializer, value.style)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TextRange {
        val input = decoder.beginStructure(descriptor)

        // one bit per element that was present in the input
        var seen = 0
        var dv0: String? = null
        var dv1: TextStyle? = null
        while (true) {
            // Keys may arrive in any order, and -1 signals the end of the object. Each branch
            // passes the current value back as the previous one, so a repeated key replaces it.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    dv0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, dv0)
                    seen = seen or 1
                }

                1 -> {
                    dv1 = input.decodeNullableSerializableElement(descriptor, 1, TextStyleSerializer, dv1)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run after the loop so the decoder consumes the end of the object.
        input.endStructure(descriptor)

        // The arguments are positional, name first and style second. For example, input holding
        // only "a" gives TextRange(null, style).
        return TextRange(dv0, dv1)
    }
}
