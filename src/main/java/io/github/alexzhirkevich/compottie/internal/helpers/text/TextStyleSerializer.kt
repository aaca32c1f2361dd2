/*
 * Reads and writes TextStyle as an object of fourteen optional short keys, each holding a nullable
 * animated value. Indexes 1 ("sc") and 6 ("fc") carry AnimatableColor; all the other indexes carry
 * AnimatableValue. Every member of this object relies on one index order: the addElement calls,
 * childSerializers, the serialize branches, the when cases in deserialize and the positional
 * TextStyle constructor call. Adding, removing or reordering a field means editing all five places
 * together. TextRangeSerializer calls into this serializer for its "a" key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package io.github.alexzhirkevich.compottie.internal.helpers.text

import kotlinx.serialization.builtins.nullable
import io.github.alexzhirkevich.compottie.internal.animation.AnimatableColor
import io.github.alexzhirkevich.compottie.internal.animation.AnimatableColorSerializer
import io.github.alexzhirkevich.compottie.internal.animation.AnimatableValue
import io.github.alexzhirkevich.compottie.internal.animation.AnimatableValueSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TextStyleSerializer : GeneratedSerializer<TextStyle> {
    /**
     * The 14 is the element count and must match the fourteen addElement calls below. An index is
     * a key's position in this list, from "sw" at 0 to "bl" at 13. Every key is optional, so an
     * empty object decodes to a TextStyle with all fields null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "io.github.alexzhirkevich.compottie.internal.helpers.text.TextStyle", this, 14
    ).apply {
        addElement("sw", true)
        addElement("sc", true)
        addElement("sh", true)
        addElement("ss", true)
        addElement("sb", true)
        addElement("o", true)
        addElement("fc", true)
        addElement("fh", true)
        addElement("fs", true)
        addElement("fb", true)
        addElement("fo", true)
        addElement("t", true)
        addElement("ls", true)
        addElement("bl", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Each entry gives the element descriptor for the same index in the descriptor, so this order
     * must follow the addElement order. Entries 1 and 6 are the colour serializer because "sc" and
     * "fc" are colours.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AnimatableValueSerializer.nullable,
        AnimatableColorSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableColorSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
        AnimatableValueSerializer.nullable,
    )

    /**
     * Each field is written only when it is non-null or the format asks for defaults, so null fields are
     * left out by default.
     */
    override fun serialize(encoder: Encoder, value: TextStyle) {
        val output = encoder.beginStructure(descriptor)
        // Field-to-index mapping follows the descriptor: strokeWidth is 0 ("sw"), fontBold is 9
        // ("fb"), tracking is 11 ("t") and baseline is 13 ("bl"). If a field is written under the
        // wrong index, its value appears under another field's key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.strokeWidth != null)
            output.encodeNullableSerializableElement(descriptor, 0, AnimatableValueSerializer, value.strokeWidth)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.strokeColor != null)
            // Only indexes 1 and 6 (strokeColor and fillColor) go through
            // AnimatableColorSerializer. Giving either of them the value serializer would change
            // the shape written for that key.
            output.encodeNullableSerializableElement(descriptor, 1, AnimatableColorSerializer, value.strokeColor)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.shadowHeight != null)
            output.encodeNullableSerializableElement(descriptor, 2, AnimatableValueSerializer, value.shadowHeight)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.shadowSize != null)
            output.encodeNullableSerializableElement(descriptor, 3, AnimatableValueSerializer, value.shadowSize)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.shadowBlur != null)
            output.encodeNullableSerializableElement(descriptor, 4, AnimatableValueSerializer, value.shadowBlur)
        // opacity sits at index 5 ("o") and fillOpacity at index 10 ("fo"), so the two opacity
        // fields use different keys and must not be swapped.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.opacity != null)
            output.encodeNullableSerializableElement(descriptor, 5, AnimatableValueSerializer, value.opacity)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.fillColor != null)
            output.encodeNullableSerializableElement(descriptor, 6, AnimatableColorSerializer, value.fillColor)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.fillHeight != null)
            output.encodeNullableSerializableElement(descriptor, 7, AnimatableValueSerializer, value.fillHeight)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.fontSize != null)
            output.encodeNullableSerializableElement(descriptor, 8, AnimatableValueSerializer, value.fontSize)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.fontBold != null)
            output.encodeNullableSerializableElement(descriptor, 9, AnimatableValueSerializer, value.fontBold)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.fillOpacity != null)
            output.encodeNullableSerializableElement(descriptor, 10, AnimatableValueSerializer, value.fillOpacity)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.tracking != null)
            output.encodeNullableSerializableElement(descriptor, 11, AnimatableValueSerializer, value.tracking)
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.lineSpacing != null)
            output.encodeNullableSerializableElement(descriptor, 12, AnimatableValueSerializer, value.lineSpacing)
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.baseline != null)
            output.encodeNullableSerializableElement(descriptor, 13, AnimatableValueSerializer, value.baseline)
        // The object is closed only after all fourteen checks, whichever of them wrote.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TextStyle {
        // Decoding fills one local per index and builds the TextStyle only after the whole object
        // has been read.
        val input = decoder.beginStructure(descriptor)

        // one bit per element that was present in the input
        var seen = 0
        // dv0 through dv13 hold the fields by descriptor index. Each starts as null, so any key
        // absent from the input leaves its field null.
        var dv0: AnimatableValue<*>? = null
        var dv1: AnimatableColor? = null
        var dv2: AnimatableValue<*>? = null
        var dv3: AnimatableValue<*>? = null
        var dv4: AnimatableValue<*>? = null
        var dv5: AnimatableValue<*>? = null
        var dv6: AnimatableColor? = null
        var dv7: AnimatableValue<*>? = null
        var dv8: AnimatableValue<*>? = null
        var dv9: AnimatableValue<*>? = null
        var dv10: AnimatableValue<*>? = null
        var dv11: AnimatableValue<*>? = null
        var dv12: AnimatableValue<*>? = null
        var dv13: AnimatableValue<*>? = null
        while (true) {
            // The loop reads keys in whatever order the input has them and stops at -1. Any index
            // outside 0..13 throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    // The current value goes in as the previous value, so a repeated "sw" key
                    // replaces the earlier one.
                    dv0 = input.decodeNullableSerializableElement(descriptor, 0, AnimatableValueSerializer, dv0)
                    // Bit k of seen marks index k. For example, index 4 ("sb") sets 0x10, which is
                    // 1 shl 4, and index 13 sets 0x2000. All fourteen bits together make 0x3FFF.
                    seen = seen or 1
                }

                1 -> {
                    // Index 1 ("sc") is decoded with the colour serializer, matching entry 1 of
                    // childSerializers.
                    dv1 = input.decodeNullableSerializableElement(descriptor, 1, AnimatableColorSerializer, dv1)
                    seen = seen or 2
                }

                2 -> {
                    dv2 = input.decodeNullableSerializableElement(descriptor, 2, AnimatableValueSerializer, dv2)
                    seen = seen or 4
                }

                3 -> {
                    dv3 = input.decodeNullableSerializableElement(descriptor, 3, AnimatableValueSerializer, dv3)
                    seen = seen or 8
                }

                4 -> {
                    dv4 = input.decodeNullableSerializableElement(descriptor, 4, AnimatableValueSerializer, dv4)
                    seen = seen or 0x10
                }

                5 -> {
                    dv5 = input.decodeNullableSerializableElement(descriptor, 5, AnimatableValueSerializer, dv5)
                    seen = seen or 0x20
                }

                6 -> {
                    // Index 6 ("fc") is the other colour field, also decoded with the colour
                    // serializer.
                    dv6 = input.decodeNullableSerializableElement(descriptor, 6, AnimatableColorSerializer, dv6)
                    seen = seen or 0x40
                }

                7 -> {
                    dv7 = input.decodeNullableSerializableElement(descriptor, 7, AnimatableValueSerializer, dv7)
                    seen = seen or 0x80
                }

                8 -> {
                    dv8 = input.decodeNullableSerializableElement(descriptor, 8, AnimatableValueSerializer, dv8)
                    seen = seen or 0x100
                }

                9 -> {
                    dv9 = input.decodeNullableSerializableElement(descriptor, 9, AnimatableValueSerializer, dv9)
                    seen = seen or 0x200
                }

                10 -> {
                    dv10 = input.decodeNullableSerializableElement(descriptor, 10, AnimatableValueSerializer, dv10)
                    seen = seen or 0x400
                }

                11 -> {
                    dv11 = input.decodeNullableSerializableElement(descriptor, 11, AnimatableValueSerializer, dv11)
                    seen = seen or 0x800
                }

                12 -> {
                    dv12 = input.decodeNullableSerializableElement(descriptor, 12, AnimatableValueSerializer, dv12)
                    seen = seen or 0x1000
                }

                13 -> {
                    dv13 = input.decodeNullableSerializableElement(descriptor, 13, AnimatableValueSerializer, dv13)
                    seen = seen or 0x2000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs once the loop sees -1, so the decoder consumes the end of the object
        // before the result is built.
        input.endStructure(descriptor)

        // The arguments are positional, so TextStyle's parameters must be declared in descriptor
        // order, from strokeWidth (dv0) to baseline (dv13). For example, input {"fs": …} sets only
        // dv8, and the result has fontSize set with the other thirteen fields null.
        return TextStyle(
            dv0,
            dv1,
            dv2,
            dv3,
            dv4,
            dv5,
            dv6,
            dv7,
            dv8,
            dv9,
            dv10,
            dv11,
            dv12,
            dv13
        )
    }
}
