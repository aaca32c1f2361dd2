/*
 * Stores LottieBlendMode as one byte. Deserialize wraps the byte it reads in LottieBlendMode and
 * serialize writes value.type, so every byte value passes through in both directions without
 * validation.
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
object LottieBlendModeSerializer : KSerializer<LottieBlendMode> {

    /**
     * Inline over Byte, so formats such as JSON write a plain number instead of a nested object.
     */
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor(
        "io.github.alexzhirkevich.compottie.internal.helpers.LottieBlendMode",
        Byte.serializer()
    )

    override fun deserialize(decoder: Decoder): LottieBlendMode =
        decoder.decodeInline(descriptor)
            .decodeByte()
            .let(::LottieBlendMode)

    override fun serialize(encoder: Encoder, value: LottieBlendMode) {
        encoder.encodeInline(descriptor)
            .encodeByte(value.type)
    }
}
