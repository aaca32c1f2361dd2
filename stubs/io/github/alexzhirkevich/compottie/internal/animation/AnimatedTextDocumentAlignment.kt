// Part of the stand-in for Compottie (Lottie for Compose), whose renderer and animation engine are
// not rebuilt here: the animated pieces that the first commit's serializers name (a text alignment,
// document and animators, animatable values and colours, gradient colours as GetAllCallback), each
// kept as the animation file's JSON; their serializers read and write that JSON (the format must be
// JSON).
package io.github.alexzhirkevich.compottie.internal.animation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

class AnimatedTextDocumentAlignment(val value: JsonElement)

class AnimatedTextDocument(val value: JsonElement)

object AnimatedTextDocumentAlignmentSerializer {
    @JvmField
    val d: KSerializer<AnimatedTextDocumentAlignment> = JsonKeptSerializer(::AnimatedTextDocumentAlignment) { it.value }
}

object AnimatedTextDocumentSerializer {
    @JvmField
    val a: KSerializer<AnimatedTextDocument> = JsonKeptSerializer(::AnimatedTextDocument) { it.value }
}

class AnimatableValue<T>(val value: JsonElement)

object AnimatableValueSerializer : KSerializer<AnimatableValue<*>> by JsonKeptSerializer({ AnimatableValue<Any?>(it) }, { it.value })

class AnimatableColor(val value: JsonElement)

object AnimatableColorSerializer : KSerializer<AnimatableColor> by JsonKeptSerializer(::AnimatableColor, { it.value })

class GetAllCallback(val value: JsonElement)

object MMKVHelper {
    @JvmField
    val d: KSerializer<GetAllCallback> = JsonKeptSerializer(::GetAllCallback) { it.value }
}

/** A model kept as the JSON it was read from: wrap makes it, unwrap gives the JSON back. */
class JsonKeptSerializer<T>(private val wrap: (JsonElement) -> T, private val unwrap: (T) -> JsonElement) : KSerializer<T> {
    override val descriptor: SerialDescriptor get() = JsonElement.serializer().descriptor

    override fun deserialize(decoder: Decoder): T = wrap(decoder.decodeSerializableValue(JsonElement.serializer()))

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(JsonElement.serializer(), unwrap(value))
}
