/*
 * Converts GradientColors to and from a structure with two keys, "k" for the color values and "p"
 * for the color count. Decoding reads elements in whatever order the format delivers them and
 * builds the object only after the structure ends. Encoding always writes "k" but writes "p" only
 * when needed. Both directions depend on the element indices fixed by the shared descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.github.alexzhirkevich.compottie.internal.helpers

import io.github.alexzhirkevich.compottie.internal.animation.GetAllCallback
import io.github.alexzhirkevich.compottie.internal.animation.MMKVHelper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object GradientColorsSerializer : KSerializer<GradientColors> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("io.github.alexzhirkevich.compottie.internal.helpers.GradientColors") {
        // Declaration order sets the indices: "k" is 0 and "p" is 1, which the when branches and
        // encode calls depend on.
        element("k", MMKVHelper.d.descriptor)
        element("p", Int.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): GradientColors {
        var colors: GetAllCallback? = null
        // Starts at 0, so an absent "p" yields the same count as the constructor default.
        var colorCount: Int = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> colors = decodeSerializableElement(descriptor,0, MMKVHelper.d)
                    1 -> colorCount = decodeIntElement(descriptor, 1)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // A missing "k" fails here with MissingFieldException naming the key and this descriptor's
        // serial name.
        return GradientColors(
            colors ?: throw MissingFieldException("k", descriptor.serialName),
            colorCount = colorCount
        )
    }

    override fun serialize(encoder: Encoder, value: GradientColors) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, MMKVHelper.d, value.colors)
            // A zero count is skipped unless the format asks for defaults; decoding restores 0, so
            // colorCount 0 round trips as no "p" key.
            if (shouldEncodeElementDefault(descriptor, 1) || value.colorCount != 0){
                encodeIntElement(descriptor,1,value.colorCount)
            }
        }
    }
}
