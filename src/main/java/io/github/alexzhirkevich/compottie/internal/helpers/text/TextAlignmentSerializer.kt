/*
 * Converts TextAlignment to and from a structure whose two keys, "alignment" and "grouping", are
 * both optional and nullable. Decoding collects whichever keys appear, in any order, leaves the
 * rest null and rejects an unknown index. Encoding omits each key whose value is null unless the
 * format asks for defaults. Alignment goes through AnimatedTextDocumentAlignmentSerializer.d and
 * grouping through TextGroupingSerializer, and the indices 0 and 1 must stay in step with the
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.github.alexzhirkevich.compottie.internal.helpers.text

import io.github.alexzhirkevich.compottie.internal.animation.AnimatedTextDocumentAlignment
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedTextDocumentAlignmentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TextAlignmentSerializer : KSerializer<TextAlignment> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "io.github.alexzhirkevich.compottie.internal.helpers.text.TextAlignment"
    ) {
        element("alignment", AnimatedTextDocumentAlignmentSerializer.d.descriptor, isOptional = true)
        element("grouping", TextGroupingSerializer.descriptor, isOptional = true)
    }

    /**
     * Never throws for absent keys: an empty structure gives TextAlignment(null, null).
     */
    override fun deserialize(decoder: Decoder): TextAlignment {
        var alignment: AnimatedTextDocumentAlignment? = null
        var grouping: TextGrouping? = null
        decoder.decodeStructure(descriptor){
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // A nullable decode, so an explicit null in the input clears the field just as
                    // an absent key does.
                    0 -> alignment = decodeNullableSerializableElement(
                        descriptor, 0, AnimatedTextDocumentAlignmentSerializer.d
                    )

                    1 -> grouping = decodeNullableSerializableElement(
                        descriptor, 1, TextGroupingSerializer
                    )

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return TextAlignment(alignment, grouping)
    }

    override fun serialize(encoder: Encoder, value: TextAlignment) {
        encoder.encodeStructure(descriptor){
            // A null value is skipped, and decoding the missing key yields null again, so the
            // round trip is unchanged.
            if (shouldEncodeElementDefault(descriptor, 0) || value.alignment != null){
                encodeNullableSerializableElement(descriptor, 0, AnimatedTextDocumentAlignmentSerializer.d, value.alignment)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.grouping != null){
                encodeNullableSerializableElement(descriptor, 1, TextGroupingSerializer, value.grouping)
            }
        }
    }
}
