/*
 * Serializes and deserializes UserProfile through kotlinx.serialization's internal
 * generated-serializer API, which the file-level suppression opens up. The descriptor fixes eight
 * required elements by index and serial name. deserialize, serialize and childSerializers all
 * address fields by those same indices. deserialize loops over decodeElementIndex and records each
 * field seen in a bitmask, and it rejects input unless all eight were present. serialize always
 * writes all eight fields in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserProfileSerializer : GeneratedSerializer<UserProfile> {
    override val descriptor: SerialDescriptor = run {
            // Must equal the number of addElement calls below, because indices 0 through 7 are
            // used by every method here.
            val elementsCount: Int = 8
            PluginGeneratedSerialDescriptor("models.UserProfile", this, elementsCount).apply {
                // The false argument marks each element as not optional, which is why deserialize
                // demands all eight.
                addElement("audit_status", false)
                addElement("avatar_status", false)
                addElement("avatar_url", false)
                addElement("introduction", false)
                addElement("introduction_status", false)
                // Unlike the snake_case keys around it, this serial name is "nickName", so input
                // must use that exact spelling.
                addElement("nickName", false)
                addElement("nickname_status", false)
                addElement("user_id", false)
            }
        }

    override fun deserialize(decoder: Decoder): UserProfile {
        val output = decoder.beginStructure(descriptor)
        var reading = true
        // Bit i is set once index i has been decoded, so 255, which is 2^8 - 1, means all eight
        // fields arrived.
        var seenMask = 0
        var auditStatus = 0
        var avatarStatus = 0
        var avatarUrl: String? = null
        var introduction: String? = null
        var introductionStatus = 0
        var nickName: String? = null
        var nicknameStatus = 0
            // Stays null if "user_id" never appears; the missing field is then reported after the loop.
            var userId: String? = null
        while (reading) {
                // A return of -1 ends the loop, and any index outside 0..7 throws
                // UnknownFieldException.
                val index = output.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    seenMask = seenMask or 1
                    auditStatus = output.decodeIntElement(descriptor, 0)
                }
                1 -> {
                    seenMask = seenMask or 2
                    avatarStatus = output.decodeIntElement(descriptor, 1)
                }
                2 -> {
                    seenMask = seenMask or 4
                    // A null value in the input leaves avatarUrl null, and the current value is
                    // passed in as the previous one.
                    avatarUrl = output.decodeNullableSerializableElement(descriptor, 2, String.serializer(), avatarUrl)
                }
                3 -> {
                    seenMask = seenMask or 8
                    introduction = output.decodeNullableSerializableElement(descriptor, 3, String.serializer(), introduction)
                }
                4 -> {
                    seenMask = seenMask or 16
                    introductionStatus = output.decodeIntElement(descriptor, 4)
                }
                5 -> {
                    seenMask = seenMask or 32
                    nickName = output.decodeNullableSerializableElement(descriptor, 5, String.serializer(), nickName)
                }
                6 -> {
                    seenMask = seenMask or 64
                    nicknameStatus = output.decodeIntElement(descriptor, 6)
                }
                7 -> {
                    seenMask = seenMask or 128
                    // Read as a non-null string, unlike the nullable text fields at indices 2, 3
                    // and 5.
                    userId = output.decodeStringElement(descriptor, 7)
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
    
        // The structure is ended before the presence check, so the decoder is finished even when
        // fields are missing.
        output.endStructure(this.descriptor)
        // For example, input lacking "user_id" and "avatar_url" gives seenMask = 255 - 128 - 4 =
        // 123, and the exception names the fields whose bits are unset.
        if (seenMask != 255) throwMissingFieldException(seenMask, 255, descriptor)
        // userId!! cannot throw here, because bit 128 is set only in the branch that assigns
        // userId a non-null string.
        return UserProfile(auditStatus, avatarStatus, avatarUrl, introduction, introductionStatus, nickName, nicknameStatus, userId!!)
    }

    override fun serialize(encoder: Encoder, value: UserProfile) {
        val output = encoder.beginStructure(descriptor)
            // Fields are written in descriptor index order, and null values go through the
            // nullable encoding instead of being left out here.
            output.encodeIntElement(this.descriptor, 0, value.auditStatus)
            output.encodeIntElement(this.descriptor, 1, value.avatarStatus)
            output.encodeNullableSerializableElement(this.descriptor, 2, String.serializer(), value.avatarUrl)
            output.encodeNullableSerializableElement(this.descriptor, 3, String.serializer(), value.introduction)
            output.encodeIntElement(this.descriptor, 4, value.introductionStatus)
            output.encodeNullableSerializableElement(this.descriptor, 5, String.serializer(), value.nickName)
            output.encodeIntElement(this.descriptor, 6, value.nicknameStatus)
            // Key "nickName" at index 5 is written from nickName, and "user_id" from userId.
            output.encodeStringElement(this.descriptor, 7, value.userId)

        output.endStructure(this.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries must line up with the descriptor indices: nullable String at 2, 3 and 5, Int at
        // 0, 1, 4 and 6, and a non-null String at 7.
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            String.serializer(),
        )
    }
}
