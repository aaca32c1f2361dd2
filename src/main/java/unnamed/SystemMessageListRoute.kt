package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The system message list's route; it takes no arguments. */
@Serializable
@SerialName("SystemMessageList")
object SystemMessageListRoute
