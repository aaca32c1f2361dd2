/*
 * Stores GradientType as a single byte. Decoding reads one byte and wraps it in GradientType, and
 * encoding writes value.type back; no range check is made, so any byte round trips unchanged.
 */
package io.github.alexzhirkevich.compottie.internal.helpers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

@OptIn(InternalSerializationApi::class)
object GradientTypeSerializer : KSerializer<GradientType> {

    /**
     * An inline descriptor over Byte lets formats treat the value as a bare primitive rather than
     * an object.
     */
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor(
        "io.github.alexzhirkevich.compottie.internal.helpers.GradientType",
        Byte.serializer()
    )

    override fun deserialize(decoder: Decoder): GradientType = decoder.decodeInline(descriptor)
        .decodeByte()
        .let(::GradientType)

    override fun serialize(encoder: Encoder, value: GradientType) {
        encoder.encodeInline(descriptor)
            .encodeByte(value.type)
    }
}
