/*
 * Converts SocialMessage to and from any kotlinx.serialization format by hand, using a descriptor
 * of fifteen optional elements keyed by their wire names. The descriptor, childSerializers,
 * serialize and deserialize share one index per field, 0 for msg_id through 14 for can_follow, so
 * adding or reordering a field means changing all four together. Encoding omits values equal to
 * their defaults unless the format asks for them, and decoding starts from those same defaults, so
 * an omitted element round-trips to the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package repositories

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

/**
 * Installed on SocialMessage through its Serializable annotation, so formats use it instead of a
 * plugin-made serializer.
 */
object SocialMessageSerializer : GeneratedSerializer<SocialMessage> {
    /**
     * All elements are optional, so input lacking any key still decodes; the element count passed
     * here must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "repositories.SocialMessage",
        SocialMessageSerializer,
        15
    ).apply {
        addElement("msg_id",          isOptional = true)
        addElement("user_id",         isOptional = true)
        addElement("user_name",       isOptional = true)
        addElement("user_avatar",     isOptional = true)
        addElement("is_creator",      isOptional = true)
        addElement("is_vip",          isOptional = true)
        addElement("relation_type",   isOptional = true)
        addElement("msg_type",        isOptional = true)
        addElement("small_text",      isOptional = true)
        addElement("event_time",      isOptional = true)
        addElement("task_id",         isOptional = true)
        addElement("small_pic",       isOptional = true)
        addElement("from_user_id",    isOptional = true)
        addElement("event_desc",      isOptional = true)
        addElement("can_follow",      isOptional = true)
    }

    /**
     * Entry order must follow the descriptor indices; the five String? properties get nullable
     * serializers so an explicit null in input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,   // 0 msgId
        String.serializer(),            // 1 userId
        String.serializer(),            // 2 userName
        String.serializer().nullable,   // 3 userAvatar
        Boolean.serializer(),           // 4 isCreator
        Boolean.serializer(),           // 5 isVip
        Int.serializer(),               // 6 relationType
        Int.serializer(),               // 7 msgType
        String.serializer(),            // 8 smallText
        String.serializer(),            // 9 eventTime
        String.serializer().nullable,   // 10 taskId
        String.serializer().nullable,   // 11 smallPic
        String.serializer().nullable,   // 12 fromUserId
        String.serializer(),            // 13 eventDesc
        Boolean.serializer()            // 14 canFollow
    )

    /**
     * Each element is written only when the format wants defaults or the value differs from the
     * constructor default; for example relationType 0 is skipped while relationType 3 is written.
     */
    override fun serialize(encoder: Encoder, value: SocialMessage) {
        val output = encoder.beginStructure(descriptor)

        // msgId defaults to an empty string, not null, so a null msgId counts as non-default and
        // is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.msgId != "") {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.msgId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.userId != "") {
            output.encodeStringElement(descriptor, 1, value.userId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.userName != "") {
            output.encodeStringElement(descriptor, 2, value.userName)
        }
        // For this and the other default-null fields at indices 10 to 12, the element is skipped
        // only when the value is null.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.userAvatar != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.userAvatar)
        }
        // Booleans default to false, so only true values are written unless defaults are
        // requested.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.isCreator) {
            output.encodeBooleanElement(descriptor, 4, value.isCreator)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.isVip) {
            output.encodeBooleanElement(descriptor, 5, value.isVip)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.relationType != 0) {
            output.encodeIntElement(descriptor, 6, value.relationType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.msgType != 0) {
            output.encodeIntElement(descriptor, 7, value.msgType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.smallText != "") {
            output.encodeStringElement(descriptor, 8, value.smallText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.eventTime != "") {
            output.encodeStringElement(descriptor, 9, value.eventTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.taskId != null) {
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.taskId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.smallPic != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.smallPic)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.fromUserId != null) {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.fromUserId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.eventDesc != "") {
            output.encodeStringElement(descriptor, 13, value.eventDesc)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.canFollow) {
            output.encodeBooleanElement(descriptor, 14, value.canFollow)
        }

        // Closes the structure opened above; it must come after every element write.
        output.endStructure(descriptor)
    }

    /**
     * The locals mirror the constructor defaults, so any element absent from input leaves its
     * default in the built object.
     */
    override fun deserialize(decoder: Decoder): SocialMessage {
        val dec = decoder.beginStructure(descriptor)

        var msgId:       String?  = ""
        var userId:      String   = ""
        var userName:    String   = ""
        var userAvatar:  String?  = null
        var isCreator:   Boolean  = false
        var isVip:       Boolean  = false
        var relationType: Int     = 0
        var msgType:     Int      = 0
        var smallText:   String   = ""
        var eventTime:   String   = ""
        var taskId:      String?  = null
        var smallPic:    String?  = null
        var fromUserId:  String?  = null
        var eventDesc:   String   = ""
        var canFollow:   Boolean  = false

        // Indices arrive in whatever order the input has them; a key seen twice overwrites the
        // earlier value, and the loop ends only at DECODE_DONE.
        while (true) {
            // Any index outside 0 to 14 throws UnknownFieldException rather than being skipped.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The current value is passed as the previous one; a null in the input sets msgId
                // to null rather than back to its empty default.
                0  -> msgId       = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), msgId)
                1  -> userId      = dec.decodeStringElement(descriptor, 1)
                2  -> userName    = dec.decodeStringElement(descriptor, 2)
                3  -> userAvatar  = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), userAvatar)
                4  -> isCreator   = dec.decodeBooleanElement(descriptor, 4)
                5  -> isVip       = dec.decodeBooleanElement(descriptor, 5)
                6  -> relationType = dec.decodeIntElement(descriptor, 6)
                7  -> msgType     = dec.decodeIntElement(descriptor, 7)
                8  -> smallText   = dec.decodeStringElement(descriptor, 8)
                9  -> eventTime   = dec.decodeStringElement(descriptor, 9)
                // taskId, smallPic and fromUserId default to null, so they stay null when their
                // keys are absent.
                10 -> taskId      = dec.decodeNullableSerializableElement(descriptor, 10, String.serializer(), taskId)
                11 -> smallPic    = dec.decodeNullableSerializableElement(descriptor, 11, String.serializer(), smallPic)
                12 -> fromUserId  = dec.decodeNullableSerializableElement(descriptor, 12, String.serializer(), fromUserId)
                13 -> eventDesc   = dec.decodeStringElement(descriptor, 13)
                14 -> canFollow   = dec.decodeBooleanElement(descriptor, 14)
                else -> throw UnknownFieldException(i)
            }
        }

        // Closes the structure once DECODE_DONE has been seen; it must run before the object is
        // returned.
        dec.endStructure(descriptor)

        // Named arguments keep each local tied to its property, so the constructor's own defaults
        // are never used here.
        return SocialMessage(
            msgId        = msgId,
            userId       = userId,
            userName     = userName,
            userAvatar   = userAvatar,
            isCreator    = isCreator,
            isVip        = isVip,
            relationType = relationType,
            msgType      = msgType,
            smallText    = smallText,
            eventTime    = eventTime,
            taskId       = taskId,
            smallPic     = smallPic,
            fromUserId   = fromUserId,
            eventDesc    = eventDesc,
            canFollow    = canFollow
        )
    }
}
