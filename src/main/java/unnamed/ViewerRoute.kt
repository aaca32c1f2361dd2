package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The viewer screen's route; it takes no arguments. */
@Serializable
@SerialName("Viewer")
object ViewerRoute
