/*
 * Converts TextData to and from a structure with three required keys: "a" for the animators, "d"
 * for the document and "m" for the alignment options. Decoding fills three nullable locals in any
 * order the format delivers them, then fails if any is still null, so every key must be present.
 * Encoding writes all three keys every time, in index order. Nested values go through
 * TextData.d[0], AnimatedTextDocumentSerializer.a and TextAlignmentSerializer, which must match
 * the serializers named in the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.github.alexzhirkevich.compottie.internal.helpers.text

import io.github.alexzhirkevich.compottie.internal.animation.AnimatedTextDocument
import io.github.alexzhirkevich.compottie.internal.animation.AnimatedTextDocumentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TextDataSerializer : KSerializer<TextData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.text.TextData"){
        // None of the three elements is marked optional, which matches the MissingFieldException
        // checks in deserialize.
        element("a", TextData.d[0].descriptor)
        element("d", AnimatedTextDocumentSerializer.a.descriptor)
        element("m", TextAlignmentSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): TextData {
        // Null here means the key has not been read yet; a repeated key overwrites the earlier
        // value.
        var animators: List<TextAnimator>? = null
        var document: AnimatedTextDocument? = null
        var moreOptions: TextAlignment? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        animators = decodeSerializableElement(
                            descriptor, 0, TextData.d[0]
                        )
                    }
                    1 -> {
                        document = decodeSerializableElement(
                            descriptor, 1, AnimatedTextDocumentSerializer.a
                        )
                    }
                    2 -> {
                        moreOptions = decodeSerializableElement(
                            descriptor, 2, TextAlignmentSerializer
                        )
                    }

                    else -> throw UnknownFieldException(index)
                }

            }
        }
        // The checks run in the order "a", "d", "m", so when several keys are missing the error
        // names the first one; for example, input with only "m" reports "a".
        return TextData(
            animators = animators ?: throw MissingFieldException("a", descriptor.serialName),
            document = document ?: throw MissingFieldException("d", descriptor.serialName),
            moreOptions = moreOptions ?: throw MissingFieldException("m", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: TextData) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor, 0, TextData.d[0], value.animators
            )
            encodeSerializableElement(
                descriptor, 1, AnimatedTextDocumentSerializer.a, value.document
            )
            encodeSerializableElement(
                descriptor, 2, TextAlignmentSerializer, value.moreOptions
            )
        }
    }
}
