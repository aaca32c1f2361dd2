/*
 * Reads and writes GalleryComplainCase as a three-element structure of an Int followed by two
 * Strings, addressed by index. It borrows the descriptor from the class's own serializer, so
 * element names and order match that serializer. Decoding accepts elements in whatever order the
 * decoder yields them and records each arrival in a bitmask. It rejects the input unless all three
 * elements were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package repositories

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

// 生成的序列化器
@OptIn(InternalSerializationApi::class)
object GalleryComplainCaseSerializer : GeneratedSerializer<GalleryComplainCase> {
    /**
     * Indexes 0 to 2 used below must line up with this descriptor's element order.
     */
    override val descriptor: SerialDescriptor = GalleryComplainCase.serializer().descriptor

    /**
     * Kept in descriptor index order: index 0 is the Int reasonId, and indexes 1 and 2 are the
     * Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): GalleryComplainCase {
        val dec = decoder.beginStructure(descriptor)
        // Bit 1 marks index 0, bit 2 marks index 1 and bit 4 marks index 2. For example, input
        // with only reasonId and taskId leaves seen at 1 or 4 = 5, which fails the check against
        // 7.
        var seen = 0
        var reasonId = 0
        var reasonName: String? = null
        var taskId: String? = null

        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    reasonId = dec.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    reasonName = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    taskId = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the missing-field check, so a missing element is reported
        // only after all input has been read.
        dec.endStructure(descriptor)
        // All three fields are required
        if (seen != 7) throwMissingFieldException(seen, 7, descriptor)
        // The non-null assertions hold because seen == 7 proves both strings were assigned.
        return GalleryComplainCase(reasonId, reasonName!!, taskId!!)
    }

    /**
     * All three elements are written unconditionally, in index order.
     */
    override fun serialize(encoder: Encoder, value: GalleryComplainCase) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.reasonId)
        enc.encodeStringElement(descriptor, 1, value.reasonName)
        enc.encodeStringElement(descriptor, 2, value.taskId)
        enc.endStructure(descriptor)
    }
}
