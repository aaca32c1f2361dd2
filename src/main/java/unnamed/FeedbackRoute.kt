package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The route the nav graph registers as FeedbackRoute; it takes no arguments. */
@Serializable
@SerialName("Feedback")
object FeedbackRoute
