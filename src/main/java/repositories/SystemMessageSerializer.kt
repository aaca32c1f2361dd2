/*
 * Reads and writes SystemMessage as a structure of eight optional, nullable string fields under
 * snake_case keys. Decoding starts every field at "", so a missing key yields "", while an
 * explicit null yields null. Encoding skips fields equal to "" unless the format asks for
 * defaults. The descriptor, childSerializers, deserialize and serialize all address fields by
 * index 0 to 7, so those orders must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package repositories

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SystemMessageSerializer : GeneratedSerializer<SystemMessage> {

    /**
     * One nullable string serializer is reused for all eight child slots.
     */
    private val stringOrNull = String.serializer().nullable

    /**
     * The element names are the wire keys. isOptional lets input omit any of them. The count 8
     * must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("repositories.SystemMessage", this, 8).apply {
            addElement("msg_id", isOptional = true)
            addElement("title", isOptional = true)
            addElement("small_text", isOptional = true)
            addElement("big_text", isOptional = true)
            addElement("small_pic", isOptional = true)
            addElement("big_pic", isOptional = true)
            addElement("event_time", isOptional = true)
            addElement("jump_url", isOptional = true)
        }

    /**
     * These are listed in descriptor index order, one per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        stringOrNull,
        stringOrNull,
        stringOrNull,
        stringOrNull,
        stringOrNull,
        stringOrNull,
        stringOrNull,
        stringOrNull,
    )

    override fun deserialize(decoder: Decoder): SystemMessage =
        decoder.decodeStructure(descriptor) {
            // 缺省字段保持默认值 ""
            var msgId: String? = ""
            var title: String? = ""
            var smallText: String? = ""
            var bigText: String? = ""
            var smallPic: String? = ""
            var bigPic: String? = ""
            var eventTime: String? = ""
            var jumpUrl: String? = ""

            // Elements are read in whatever order the input supplies until DECODE_DONE. A repeated
            // key overwrites the earlier value, which is passed in as the old value.
            loop@ while (true) {
                // An index outside 0 to 7 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // An explicit null in the input gives null here. For example, {"msg_id": null}
                    // leaves msgId null, not "".
                    0 -> msgId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), msgId)
                    1 -> title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    2 -> smallText = decodeNullableSerializableElement(descriptor, 2, String.serializer(), smallText)
                    3 -> bigText = decodeNullableSerializableElement(descriptor, 3, String.serializer(), bigText)
                    4 -> smallPic = decodeNullableSerializableElement(descriptor, 4, String.serializer(), smallPic)
                    5 -> bigPic = decodeNullableSerializableElement(descriptor, 5, String.serializer(), bigPic)
                    6 -> eventTime = decodeNullableSerializableElement(descriptor, 6, String.serializer(), eventTime)
                    7 -> jumpUrl = decodeNullableSerializableElement(descriptor, 7, String.serializer(), jumpUrl)
                    else -> throw UnknownFieldException(index)
                }
            }

            // Fields never seen in the input arrive here still holding "".
            SystemMessage(
                msgId = msgId,
                title = title,
                smallText = smallText,
                bigText = bigText,
                smallPic = smallPic,
                bigPic = bigPic,
                eventTime = eventTime,
                jumpUrl = jumpUrl,
            )
        }

    override fun serialize(encoder: Encoder, value: SystemMessage) {
        encoder.encodeStructure(descriptor) {
            // A field is written when the format encodes defaults or when the value differs from
            // "". For example, with defaults off, msgId "" is omitted, but msgId null is written
            // as null, since null is not "".
            if (shouldEncodeElementDefault(descriptor, 0) || value.msgId != "") {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.msgId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.smallText != "") {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.smallText)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.bigText != "") {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.bigText)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.smallPic != "") {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.smallPic)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.bigPic != "") {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.bigPic)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.eventTime != "") {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.eventTime)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.jumpUrl != "") {
                // The same rule applies to the last field. If every field is "" and defaults are
                // off, an empty structure is written.
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.jumpUrl)
            }
        }
    }
}
