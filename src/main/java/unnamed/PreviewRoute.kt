package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The preview screen's route; it takes no arguments. */
@Serializable
@SerialName("Preview")
object PreviewRoute
