@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package repositories

import kotlinx.datetime.Clock
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TopicTagDataSerializer : GeneratedSerializer<TopicTagData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("repositories.TopicTagData") {
        element("id", String.serializer().descriptor, isOptional = false)
        element("title", String.serializer().descriptor, isOptional = false)
        element("selected", Boolean.serializer().descriptor, isOptional = true)
        element("selectedTime", Long.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): TopicTagData {
        decoder.beginStructure(descriptor).run {
            var f_id: String? = null; var f_title: String? = null; var f_selected = false; var f_selectedTime = 0L
            var f_0_present = false; var f_1_present = false; var f_3_present = false
            until@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { f_id = decodeStringElement(descriptor, 0); f_0_present = true }
                    1 -> { f_title = decodeStringElement(descriptor, 1); f_1_present = true }
                    2 -> { f_selected = decodeBooleanElement(descriptor, 2) }
                    3 -> { f_selectedTime = decodeLongElement(descriptor, 3); f_3_present = true }
                    CompositeDecoder.DECODE_DONE -> break@until
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            val missing = buildList { if (!f_0_present) add("id"); if (!f_1_present) add("title") }
            if (missing.isNotEmpty()) throw MissingFieldException(missing, descriptor.serialName)
            // An absent selectedTime defaults to the current epoch second
            return TopicTagData(id = f_id!!, title = f_title!!, selected = f_selected, selectedTime = if (f_3_present) f_selectedTime else Clock.System.now().epochSeconds)
        }
    }

    override fun serialize(encoder: Encoder, value: TopicTagData) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id); encodeStringElement(descriptor, 1, value.title)
            run { val l_selected = value.selected; if (shouldEncodeElementDefault(descriptor, 2) || l_selected != false) encodeBooleanElement(descriptor, 2, l_selected) }
            run { val l_selectedTime = value.selectedTime; if (shouldEncodeElementDefault(descriptor, 3) || l_selectedTime != Clock.System.now().epochSeconds) encodeLongElement(descriptor, 3, l_selectedTime) }
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Boolean.serializer(), Long.serializer())
}
