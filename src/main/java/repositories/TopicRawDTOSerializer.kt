// The plugin's own descriptor class and primitive serializers are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes TopicRawDTO by hand against an eight-element descriptor, with id and title
 * required and the other six optional and nullable.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object TopicRawDTOSerializer : GeneratedSerializer<TopicRawDTO> {
    public override val descriptor: SerialDescriptor

    init {
        // The element names are the serial names that formats such as JSON use as keys, so
        // "cover_url" rather than the property name is what appears on the wire.
        val serialDescriptor = PluginGeneratedSerialDescriptor("repositories.TopicRawDTO", this, 8)
        // The second argument marks an element optional; false here and on title means a missing
        // key makes decoding fail.
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("title", false)
        serialDescriptor.addElement("description", true)
        serialDescriptor.addElement("cover_url", true)
        serialDescriptor.addElement("status", true)
        serialDescriptor.addElement("sku_ids", true)
        serialDescriptor.addElement("rank", true)
        serialDescriptor.addElement("common_extend_json", true)
        descriptor = serialDescriptor
    }

    public override fun deserialize(decoder: Decoder): TopicRawDTO {
        val input = decoder.beginStructure(descriptor)
        // Only entry 5, the list serializer for sku_ids, is taken from this array; the other
        // elements use the built-in primitive serializers directly.
        val childSerializers = TopicRawDTO.childSerializers
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var coverUrl: String? = null
        var status: String? = null
        var skuIds: List<*>? = null
        var rank: Int? = null
        var commonExtendJson: String? = null
        // One bit per element that was read, handed to the constructor.
        var seenMask = 0
        var decoding = true
        // Elements arrive in whatever order the input holds them, so each pass asks the decoder
        // which index comes next and stores it into the matching local.
        while (decoding) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    title = input.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // The current value is passed as the previous one, so a key that appears twice
                    // is decoded again and the later value replaces the earlier.
                    description = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description)
                    seenMask = seenMask or 4
                }
                3 -> {
                    coverUrl = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, coverUrl)
                    seenMask = seenMask or 8
                }
                4 -> {
                    status = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, status)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    // The array entry is typed KSerializer<*>, so the result comes back untyped
                    // and is cast to a list here and to List<String> only when the object is
                    // built.
                    skuIds = input.decodeNullableSerializableElement(descriptor, 5, childSerializers[5]!!, skuIds) as List<*>?
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    rank = input.decodeNullableSerializableElement(descriptor, 6, IntSerializer, rank)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    commonExtendJson = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, commonExtendJson)
                    seenMask = seenMask or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must be called after the loop ends so the decoder can finish the structure before the
        // result is checked.
        input.endStructure(descriptor)
        // Bits 1 and 2 stand for id and title. If only id was read, the mask is 1, so 1 and 3
        // gives 1, not 3, and the exception reports title as missing.
        if (seenMask and 3 != 3) throwMissingFieldException(seenMask, 3, descriptor)
        @Suppress("UNCHECKED_CAST")
        return TopicRawDTO(id!!, title!!, description, coverUrl, status, skuIds as List<String>?, rank, commonExtendJson)
    }

    public override fun serialize(encoder: Encoder, value: TopicRawDTO) {
        val output = encoder.beginStructure(descriptor)
        // Required elements are always written.
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.title)
        // An optional element is skipped when it is null unless the encoder asks for defaults. For
        // example, a null description with defaults off writes no key, and decoding later leaves
        // description null again.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.coverUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.coverUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.status != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.skuIds != null) {
            // The cast widens the serializer to accept any value so it can take the skuIds list.
            output.encodeNullableSerializableElement(descriptor, 5, TopicRawDTO.childSerializers[5] as KSerializer<Any>, value.skuIds)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.rank != null) {
            output.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.rank)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.commonExtendJson != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.commonExtendJson)
        }
        output.endStructure(descriptor)
    }

    /**
     * Positions must match the descriptor indices; entries 2 to 7 are wrapped as nullable, matching the
     * optional fields.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 5 is reused from the class's own array so both directions share the same list
        // serializer.
        val childSerializers = TopicRawDTO.childSerializers
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            (childSerializers[5] as KSerializer<Any>).nullable,
            IntSerializer.nullable,
            stringSerializer.nullable
        )
    }
}
