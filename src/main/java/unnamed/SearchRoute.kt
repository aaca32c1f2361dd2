package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The route the nav graph registers as SearchRoute; it takes no arguments. */
@Serializable
@SerialName("Search")
object SearchRoute
