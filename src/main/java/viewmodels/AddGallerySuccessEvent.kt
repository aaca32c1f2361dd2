/*
 * Screen state for a successful add, holding a message, an optional topic id and a one-topic flag;
 * equals compares all three by value and hashCode combines them.
 */
package viewmodels

class AddGallerySuccessEvent(
    val message: String,
    val topicId: String?,
    val withOnlyOneTopic: Boolean,
) : ScreenState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddGallerySuccessEvent) return false

        if (message != other.message) return false
        if (withOnlyOneTopic != other.withOnlyOneTopic) return false
        if (topicId != other.topicId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + withOnlyOneTopic.hashCode()
        // A null topicId adds 0, so two events with the same message and flag and no topic hash
        // alike.
        result = 31 * result + (topicId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddGallerySuccessEvent(message=$message, withOnlyOneTopic=$withOnlyOneTopic, topicId=$topicId)"
    }
}
