/*
 * Converts TopicDetailDTO to and from an eleven-element structure with snake_case names using
 * kotlinx.serialization. The descriptor fixes each field's index. serialize always writes id and
 * title, and writes every other field only when it differs from its default or the format asks for
 * defaults. deserialize reads elements in whatever order the decoder reports them, marks each one
 * in a bitmask, and builds the DTO with defaults for elements never seen. childSerializers must
 * list the same types and nullability in the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TopicDetailDtoSerializer : GeneratedSerializer<TopicDetailDTO> {
    /**
     * Indices 0 to 10 follow this order and are shared by serialize, childSerializers and
     * deserialize. id and title are non-optional; the other nine are optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "repositories.TopicDetailDTO",
            TopicDetailDtoSerializer,
            11
        ).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("description", true)
            addElement("status", true)
            addElement("sku_id", true)
            addElement("rank", true)
            addElement("detail_image", true)
            addElement("header_image", true)
            addElement("is_prize", true)
            addElement("primary_color", true)
            addElement("prize_url", true)
        }

    override fun serialize(encoder: Encoder, value: TopicDetailDTO) {
        val composite = encoder.beginStructure(descriptor)
        // id and title are written unconditionally at indices 0 and 1, whatever their value.
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.title)
        // Optional elements still holding their default are written only when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.description != null) composite.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.description
        )
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.status != null) composite.encodeNullableSerializableElement(
            descriptor,
            3,
            String.serializer(),
            value.status
        )
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.skuId != null) composite.encodeNullableSerializableElement(
            descriptor,
            4,
            String.serializer(),
            value.skuId
        )
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.rank != null) composite.encodeNullableSerializableElement(
            descriptor,
            5,
            Int.serializer(),
            value.rank
        )
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.detailImage != null) composite.encodeNullableSerializableElement(
            descriptor,
            6,
            String.serializer(),
            value.detailImage
        )
        // headerImage and primaryColor are non-null strings with non-null defaults. They are
        // therefore compared to those defaults rather than to null and written with
        // encodeStringElement. A value equal to the default is left out unless the format requests
        // defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.headerImage != "https://cdn.example/images/topic-header-default.png") composite.encodeStringElement(
            descriptor,
            7,
            value.headerImage
        )
        // isPrize defaults to false, so only true is written unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.isPrize) composite.encodeBooleanElement(
            descriptor,
            8,
            value.isPrize
        )
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.primaryColor != "#FFF86C") composite.encodeStringElement(
            descriptor,
            9,
            value.primaryColor
        )
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.prizeUrl != null) composite.encodeNullableSerializableElement(
            descriptor,
            10,
            String.serializer(),
            value.prizeUrl
        )
        composite.endStructure(descriptor)
    }

    /**
     * Same index order as the descriptor. headerImage, isPrize and primaryColor are the only
     * optional elements whose serializers are not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): TopicDetailDTO {
        val dec = decoder.beginStructure(descriptor)
        // Bit n of seen1 (value 1 shl n) is set when element n is read. The locals are not
        // numbered by element index: local1 is id, local3 title, local4 description, local5
        // status, local6 skuId, local7 rank, local0 detailImage, local2 headerImage, local8
        // isPrize, local10 primaryColor and local9 prizeUrl.
        var seen1 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: Int? = null
        var local8: Boolean = false
        var local9: String? = null
        var local10: String? = null
        var index = 0
        // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop; any
        // index outside 0 to 10 throws UnknownFieldException.
        loop@ while (true) {
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    local1 = dec.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }

                1 -> {
                    local3 = dec.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                }

                2 -> {
                    local4 = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local4) as String?
                    seen1 = seen1 or 4
                }

                3 -> {
                    local5 = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local5) as String?
                    seen1 = seen1 or 8
                }

                4 -> {
                    local6 = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local6) as String?
                    seen1 = seen1 or 16
                }

                5 -> {
                    local7 = dec.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), local7) as Int?
                    seen1 = seen1 or 32
                }

                6 -> {
                    local0 = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local0) as String?
                    seen1 = seen1 or 64
                }

                7 -> {
                    local2 = dec.decodeStringElement(descriptor, 7)
                    seen1 = seen1 or 128
                }

                8 -> {
                    local8 = dec.decodeBooleanElement(descriptor, 8)
                    seen1 = seen1 or 256
                }

                9 -> {
                    local10 = dec.decodeStringElement(descriptor, 9)
                    seen1 = seen1 or 512
                }

                10 -> {
                    local9 = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), local9) as String?
                    seen1 = seen1 or 1024
                }

                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Unseen elements take their defaults. For example, input with only id "a" and title "b"
        // gives seen1 = 3, so headerImage gets the default URL constant, primaryColor "#FFF86C",
        // isPrize false, and the nullable fields null. A missing id or title becomes an empty
        // string instead of raising an error. description uses local4 directly because its null
        // starting value already matches its default.
        val local11 =
            TopicDetailDTO(
                id = if ((seen1 and 1) == 0) "" else local1!!,
                title = if ((seen1 and 2) == 0) "" else local3!!,
                description = local4,
                status = if ((seen1 and 8) == 0) null else local5,
                skuId = if ((seen1 and 16) == 0) null else local6,
                rank = if ((seen1 and 32) == 0) null else local7,
                detailImage = if ((seen1 and 64) == 0) null else local0,
                headerImage = if ((seen1 and 128) == 0) "https://cdn.example/images/topic-header-default.png" else local2!!,
                isPrize = if ((seen1 and 256) == 0) false else local8,
                primaryColor = if ((seen1 and 512) == 0) "#FFF86C" else local10!!,
                prizeUrl = if ((seen1 and 1024) == 0) null else local9
            )
        return local11
    }
}
