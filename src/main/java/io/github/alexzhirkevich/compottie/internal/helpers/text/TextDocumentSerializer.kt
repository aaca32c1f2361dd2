/*
 * Converts TextDocument to and from a structure of fourteen optional short keys, from "f" for the
 * font family to "ls" for letter spacing. Decoding reads keys in any order into locals and records
 * each index seen in a bitmask. It then builds the object, replacing the values of absent keys
 * with fixed defaults. Encoding mirrors this: each key is skipped when its value equals the
 * default decoding would restore, unless the format asks for defaults. The two sides must change
 * together, since a default changed on only one side would alter values on a round trip.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.github.alexzhirkevich.compottie.internal.helpers.text

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TextDocumentSerializer : KSerializer<TextDocument> {
    /**
     * Element order fixes the indices 0 to 13 used by both the decode branches and the encode
     * calls, so inserting a key shifts every later index.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.text.TextDocument") {
        element("f", String.serializer().descriptor, isOptional = true)
        element("fc", TextDocument.o[1].descriptor, isOptional = true)
        element("sc", TextDocument.o[2].descriptor, isOptional = true)
        element("sw", Float.serializer().descriptor, isOptional = true)
        element("of", Boolean.serializer().descriptor, isOptional = true)
        element("s", Float.serializer().descriptor, isOptional = true)
        element("lh", Float.serializer().descriptor, isOptional = true)
        element("sz", TextDocument.o[7].descriptor, isOptional = true)
        element("ps", TextDocument.o[8].descriptor, isOptional = true)
        element("t", String.serializer().descriptor, isOptional = true)
        element("j", TextJustifySerializer.descriptor, isOptional = true)
        element("ca", TextCapsSerializer.descriptor, isOptional = true)
        element("tr", Float.serializer().descriptor, isOptional = true)
        element("ls", Float.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): TextDocument {
        var fontFamily: String? = null
        var fillColor: List<Float>? = null
        var strokeColor: List<Float>? = null
        // These initial values match the defaults applied after decoding: stroke width 0, stroke
        // not over fill and size 10. lineHeight starts at 0 but is replaced by size when "lh" is
        // absent.
        var strokeWidth: Float = 0f
        var strokeOverFill: Boolean = false
        var size: Float = 10f
        var lineHeight: Float = 0f
        var boxSize: List<Float>? = null
        var position: List<Float>? = null
        var text: String? = null
        var justify: TextJustify? = null
        var caps: TextCaps? = null
        var tracking: Float? = null
        var letterSpacing: Float? = null
        // Bit n is set when element n was read. For example, reading "s" (5) and "j" (10) gives 32
        // or 1024 = 1056, and fourteen indices fit in an Int.
        var readFrom = 0
        decoder.decodeStructure(descriptor){
            var read = true
            while(read){
                when(val index = decodeElementIndex(descriptor)){
                    CompositeDecoder.DECODE_DONE -> {
                        read = false
                    }
                    0 -> {
                        // Nullable elements accept an explicit null in the input, which leaves the
                        // field null exactly as an absent key would.
                        fontFamily = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                        readFrom = readFrom or (1 shl 0)
                    }
                    1 -> {
                        fillColor = decodeNullableSerializableElement(descriptor, 1, TextDocument.o[1])
                        readFrom = readFrom or (1 shl 1)
                    }
                    2 -> {
                        strokeColor = decodeNullableSerializableElement(descriptor, 2, TextDocument.o[2])
                        readFrom = readFrom or (1 shl 2)
                    }
                    3 -> {
                        // Primitive elements are read directly; a key that appears twice keeps the
                        // later value, and its bit stays set.
                        strokeWidth = decodeFloatElement(descriptor, 3)
                        readFrom = readFrom or (1 shl 3)
                    }
                    4 -> {
                        strokeOverFill = decodeBooleanElement(descriptor, 4)
                        readFrom = readFrom or (1 shl 4)
                    }
                    5 -> {
                        size = decodeFloatElement(descriptor, 5)
                        readFrom = readFrom or (1 shl 5)
                    }
                    6 -> {
                        lineHeight = decodeFloatElement(descriptor, 6)
                        readFrom = readFrom or (1 shl 6)
                    }
                    7 -> {
                        boxSize = decodeNullableSerializableElement(descriptor, 7, TextDocument.o[7])
                        readFrom = readFrom or (1 shl 7)
                    }
                    8 -> {
                        position = decodeNullableSerializableElement(descriptor, 8, TextDocument.o[8])
                        readFrom = readFrom or (1 shl 8)
                    }
                    9 ->{
                        text = decodeNullableSerializableElement(descriptor, 9, String.Companion.serializer())
                        readFrom = readFrom or (1 shl 9)
                    }
                    10 -> {
                        // A present "j" or "ca" is kept as decoded; only an absent key falls back
                        // to value 0 in the constructor call below.
                        justify = decodeSerializableElement(descriptor, 10, TextJustifySerializer)
                        readFrom = readFrom or (1 shl 10)
                    }
                    11 -> {
                        caps = decodeSerializableElement(descriptor, 11, TextCapsSerializer)
                        readFrom = readFrom or (1 shl 11)
                    }
                    12 -> {
                        // tracking and letterSpacing have no default, so an absent key and an
                        // explicit null both leave them null.
                        tracking = decodeNullableSerializableElement(descriptor, 12, Float.serializer())
                        readFrom = readFrom or (1 shl 12)
                    }
                    13 -> {
                        letterSpacing = decodeNullableSerializableElement(descriptor, 13, Float.serializer())
                        readFrom = readFrom or (1 shl 13)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

        }
        // The mask decides the defaults for indices 3, 4, 5, 6, 10 and 11. lineHeight reads the
        // local size, which already holds 10 when "s" is absent. So input {"s": 24} gives size 24
        // and lineHeight 24, input {} gives 10 and 10, and {"s": 24, "lh": 30} keeps 30. An absent
        // "j" or "ca" becomes TextJustify(0) or TextCaps(0).
        return TextDocument(
            fontFamily = fontFamily,
            fillColor = fillColor,
            strokeColor = strokeColor,
            strokeWidth = if (readFrom and (1 shl 3) == 0) 0f else strokeWidth,
            strokeOverFill = if (readFrom and (1 shl 4) == 0) false else strokeOverFill,
            size = if (readFrom and (1 shl 5) == 0) 10f else size,
            // line height falls back to the font size when absent
            lineHeight = if (readFrom and (1 shl 6) == 0) size else lineHeight,
            boxSize = boxSize,
            position = position,
            text = text,
            justify = if (readFrom and (1 shl 10) == 0) TextJustify(0) else justify ?: error("Unable to read TextDocument.justify"),
            caps = if (readFrom and (1 shl 11) == 0) TextCaps(0) else caps ?: error("Unable to read TextDocument.caps"),
            tracking = tracking,
            letterSpacing = letterSpacing
        )
    }

    /**
     * Writes keys in index order, each guarded by shouldEncodeElementDefault, so formats that
     * encode defaults get every key, including nulls for nullable fields.
     */
    override fun serialize(encoder: Encoder, value: TextDocument) {
        encoder.encodeStructure(descriptor){
            if (shouldEncodeElementDefault(descriptor, 0) || value.fontFamily != null){
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.fontFamily)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.fillColor != null){
                encodeNullableSerializableElement(descriptor, 1, TextDocument.o[1], value.fillColor)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.strokeColor != null){
                encodeNullableSerializableElement(descriptor, 2, TextDocument.o[2], value.strokeColor)
            }
            // Each primitive is omitted when it equals its decode default, for example strokeWidth
            // 0f or size 10f, so the decoded result is unchanged.
            if (shouldEncodeElementDefault(descriptor, 3) || value.strokeWidth != 0f){
                encodeFloatElement(descriptor, 3, value.strokeWidth)
            }
            // strokeOverFill is written only when true; false is its decode default.
            if (shouldEncodeElementDefault(descriptor, 4) || value.strokeOverFill){
                encodeBooleanElement(descriptor, 4, value.strokeOverFill)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.size != 10f){
                encodeFloatElement(descriptor, 5, value.size)
            }
            // Compared with size rather than a constant, because decoding falls back to size. With
            // size 24, a lineHeight of 24 omits "lh" and decodes back to 24, while a lineHeight of
            // 30 is written.
            if (shouldEncodeElementDefault(descriptor, 6) || value.lineHeight != value.size){
                encodeFloatElement(descriptor, 6, value.lineHeight)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.boxSize != null){
                encodeNullableSerializableElement(descriptor, 7, TextDocument.o[7], value.boxSize)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.position != null){
                encodeNullableSerializableElement(descriptor, 8, TextDocument.o[8], value.position)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.text != null){
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.text)
            }
            // Omitted when equal to TextJustify(0), the value deserialize substitutes for an
            // absent "j"; caps follows the same rule with TextCaps(0).
            if (shouldEncodeElementDefault(descriptor, 10) || value.justify != TextJustify(0)){
                encodeSerializableElement(descriptor, 10, TextJustifySerializer, value.justify)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.caps != TextCaps(0)){
                encodeSerializableElement(descriptor, 11, TextCapsSerializer, value.caps)
            }
            // A null tracking or letterSpacing is omitted, and decoding the absent key gives null
            // again.
            if (shouldEncodeElementDefault(descriptor, 12) || value.tracking != null){
                encodeNullableSerializableElement(descriptor, 12, Float.serializer(), value.tracking)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.letterSpacing != null){
                encodeNullableSerializableElement(descriptor, 13, Float.serializer(), value.letterSpacing)
            }
        }
    }
}
