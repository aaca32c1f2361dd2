// Part of the stand-in for Compottie (Lottie for Compose), whose renderer is not rebuilt here: the
// layer pieces that LayerSerializer in the first commit reads and writes. A flag and a matte mode
// are the byte codes the animation file stores; a transform is kept as the file's JSON (empty when
// absent); BlendMode is the blend-mode code.
package io.github.alexzhirkevich.compottie.internal.helpers

import io.github.alexzhirkevich.compottie.internal.animation.JsonKeptSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

typealias BlendMode = LottieBlendMode

@JvmInline
value class ByteFlag(val value: Byte)

object ByteFlagSerializer : KSerializer<ByteFlag> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ByteFlag", PrimitiveKind.BYTE)

    override fun deserialize(decoder: Decoder) = ByteFlag(decoder.decodeByte())

    override fun serialize(encoder: Encoder, value: ByteFlag) = encoder.encodeByte(value.value)
}

@JvmInline
value class Matte(val type: Byte)

object MatteSerializer : KSerializer<Matte> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Matte", PrimitiveKind.BYTE)

    override fun deserialize(decoder: Decoder) = Matte(decoder.decodeByte())

    override fun serialize(encoder: Encoder, value: Matte) = encoder.encodeByte(value.type)
}

data class Transform(val value: JsonElement = JsonObject(emptyMap()))

object TransformSerializer : KSerializer<Transform> by JsonKeptSerializer(::Transform, { it.value })
