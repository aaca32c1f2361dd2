/*
 * Screen state carrying a failure message; two events are equal exactly when their messages are
 * equal, and hashCode uses the message alone to match.
 */
package viewmodels

class AddGalleryFailEvent(
    val message: String,
) : ScreenState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddGalleryFailEvent) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "AddGalleryFailEvent(message=$message)"
    }
}
