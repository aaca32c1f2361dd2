/*
 * Converts GalleryWorkDetail to and from its serialized form one indexed element at a time. The
 * descriptor fixes sixteen keys and their indexes. deserialize reads elements in whatever order
 * the decoder offers them into locals, records each seen index in a bit mask, checks the required
 * bits and builds the object; serialize writes the same indexes back. Index 14 uses the GalleryTab
 * serializer taken from GalleryWorkDetail.serializers. Index 15, keyed castedFromGalleryWork, is
 * carried by the isFlagged property rather than a constructor argument. The descriptor, both index
 * switches and childSerializers must keep one index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import compose.gallery.GalleryTab
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object GalleryWorkDetailSerializer : GeneratedSerializer<GalleryWorkDetail> {
    /**
     * The boolean in each addElement is the optional flag. Only isILiked (9), tab (14) and
     * castedFromGalleryWork (15) may be absent; every other key must appear, even when its value
     * is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "repositories.GalleryWorkDetail",
        this,
        16
    ).apply {
        // The key audit_status is stored in the property auditStatusString.
        addElement("audit_status", false)
        addElement("authorId", false)
        addElement("id", false)
        addElement("likeCount", false)
        addElement("isTop", false)
        addElement("poster", false)
        addElement("type", false)
        addElement("nickname", false)
        addElement("avatarUrl", false)
        addElement("isILiked", true)
        addElement("image", false)
        addElement("mark", false)
        addElement("skuId", false)
        addElement("video", false)
        addElement("tab", true)
        // No constructor parameter has this name; the value lives in isFlagged.
        addElement("castedFromGalleryWork", true)
    }

    override fun deserialize(decoder: Decoder): GalleryWorkDetail {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Only slot 14 of this array is read here, for the GalleryTab element.
        val serializers = GalleryWorkDetail.serializers
        // Each local starts at the value kept if its key never arrives. For required keys, that
        // start is never used because the mask check throws. For the optional ones, it is the
        // default: false, null and false.
        var auditStatusString: String? = null
        var authorId: String? = null
        var id: String? = null
        var likeCount: Long? = null
        var isTop: Boolean? = null
        var poster: String? = null
        var type: String? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        var isILiked = false
        var image: String? = null
        var mark: String? = null
        var skuId: String? = null
        var video: String? = null
        var tab: GalleryTab? = null
        var castedFromGalleryWork = false
        // Bit set of the element indexes that were present in the input
        var mask = 0
        // The decoder picks the order, so keys may come in any sequence until it reports
        // DECODE_DONE.
        var decoding = true
        while (decoding) {
            // Each index fills one local and sets bit 1 shl index. Any index outside 0..15 raises
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The current value is passed as the previous value. A repeated key decodes
                    // again and overwrites the local, and its bit is simply set again.
                    auditStatusString =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer().nullable,
                            auditStatusString
                        )
                    // Index 0 sets 0x1; index 13 further down sets 0x2000.
                    mask = mask or 0x1
                }

                1 -> {
                    authorId =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer().nullable,
                            authorId
                        )
                    mask = mask or 0x2
                }

                2 -> {
                    // id is the only string decoded without a nullable wrapper, matching its
                    // non-null property.
                    id = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 0x4
                }

                3 -> {
                    likeCount =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Long.serializer().nullable,
                            likeCount
                        )
                    mask = mask or 0x8
                }

                4 -> {
                    isTop =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Boolean.serializer().nullable,
                            isTop
                        )
                    mask = mask or 0x10
                }

                5 -> {
                    poster =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer().nullable,
                            poster
                        )
                    mask = mask or 0x20
                }

                6 -> {
                    type =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer().nullable,
                            type
                        )
                    mask = mask or 0x40
                }

                7 -> {
                    nickname =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            String.serializer().nullable,
                            nickname
                        )
                    mask = mask or 0x80
                }

                8 -> {
                    avatarUrl =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            String.serializer().nullable,
                            avatarUrl
                        )
                    mask = mask or 0x100
                }

                9 -> {
                    // isILiked is optional: when absent it keeps false and bit 9 stays clear,
                    // which the final check tolerates.
                    isILiked = composite.decodeBooleanElement(descriptor, 9)
                    mask = mask or 0x200
                }

                10 -> {
                    image =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            String.serializer().nullable,
                            image
                        )
                    mask = mask or 0x400
                }

                11 -> {
                    mark =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            String.serializer().nullable,
                            mark
                        )
                    mask = mask or 0x800
                }

                12 -> {
                    skuId =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            String.serializer().nullable,
                            skuId
                        )
                    mask = mask or 0x1000
                }

                13 -> {
                    video =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            13,
                            String.serializer().nullable,
                            video
                        )
                    mask = mask or 0x2000
                }

                14 -> {
                    // The element serializer comes from GalleryWorkDetail.serializers and is cast
                    // unchecked to a nullable GalleryTab serializer.
                    tab =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            serializers[14] as KSerializer<GalleryTab?>,
                            tab
                        )
                    mask = mask or 0x4000
                }

                15 -> {
                    // This value is applied to isFlagged after construction, not passed to the
                    // constructor.
                    castedFromGalleryWork = composite.decodeBooleanElement(descriptor, 15)
                    mask = mask or 0x8000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed first so that the whole object has been read before the
        // missing-field check runs.
        composite.endStructure(descriptor)
        // Since `and` binds tighter than `!=`, only the masked bits are compared. 0x3DFF has bits
        // 0–8 and 10–13 set, so every index except 9, 14 and 15 is required. For example, input
        // lacking video gives mask 0x1DFF, which is not 0x3DFF, so the exception reports the
        // absent name.
        if (mask and 0x3DFF != 0x3DFF) throwMissingFieldException(mask, 0x3DFF, descriptor)
        // Bit 2 is part of 0x3DFF, so reaching here means id holds a decoded string and id!! does
        // not throw. The fifteen constructor arguments follow index order 0–14.
        return GalleryWorkDetail(
            auditStatusString,
            authorId,
            id!!,
            likeCount,
            isTop,
            poster,
            type,
            nickname,
            avatarUrl,
            isILiked,
            image,
            mark,
            skuId,
            video,
            tab
        ).also { it.isFlagged = castedFromGalleryWork }
    }

    /**
     * Writes elements in index order, so a value serialized here can be decoded by deserialize
     * above.
     */
    override fun serialize(encoder: Encoder, value: GalleryWorkDetail) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val companion: GalleryWorkDetail.Companion = GalleryWorkDetail.Companion
        val serializers = GalleryWorkDetail.serializers
        // The thirteen required elements (0–8 and 10–13) are always passed to the encoder, even
        // when null, because deserialize demands each of those keys.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer().nullable,
            value.auditStatusString
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer().nullable,
            value.authorId
        )
        composite.encodeStringElement(descriptor, 2, value.id)
        composite.encodeNullableSerializableElement(
            descriptor,
            3,
            Long.serializer().nullable,
            value.likeCount
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            4,
            Boolean.serializer().nullable,
            value.isTop
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            5,
            String.serializer().nullable,
            value.poster
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            6,
            String.serializer().nullable,
            value.type
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            7,
            String.serializer().nullable,
            value.nickname
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            8,
            String.serializer().nullable,
            value.avatarUrl
        )
        // An optional element is skipped when it holds its default and the format does not ask for
        // defaults. For example, isILiked false with defaults off writes no key, and deserialize
        // restores false.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.isILiked) {
            composite.encodeBooleanElement(
                descriptor,
                9,
                value.isILiked
            )
        }
        composite.encodeNullableSerializableElement(
            descriptor,
            10,
            String.serializer().nullable,
            value.image
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            11,
            String.serializer().nullable,
            value.mark
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            12,
            String.serializer().nullable,
            value.skuId
        )
        composite.encodeNullableSerializableElement(
            descriptor,
            13,
            String.serializer().nullable,
            value.video
        )
        // tab is written only when non-null or when defaults are requested; an omitted tab decodes
        // back to null.
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.tab != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                14,
                serializers[14] as KSerializer<GalleryTab>,
                value.tab
            )
        }
        // Index 15 reads isFlagged, the same property deserialize fills from
        // castedFromGalleryWork, so the flag survives a round trip under that key.
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.isFlagged) {
            composite.encodeBooleanElement(
                descriptor,
                15,
                value.isFlagged
            )
        }
        composite.endStructure(descriptor)
    }

    /**
     * Lists one serializer per index in descriptor order, and each one's nullability mirrors its
     * field. Index 2 and the booleans at 9 and 15 are non-null, and index 14 is the GalleryTab
     * serializer made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = GalleryWorkDetail.serializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            Long.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (serializers[14] as KSerializer<GalleryTab>).nullable,
            Boolean.serializer()
        )
    }
}
