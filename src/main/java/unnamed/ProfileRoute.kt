package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The route the nav graph registers as ProfileRoute; it takes no arguments. */
@Serializable
@SerialName("Profile")
object ProfileRoute
