package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The start route of the nav graph: the main screen with its tabs. */
@Serializable
@SerialName("Index")
object IndexRoute
