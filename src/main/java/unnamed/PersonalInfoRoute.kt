package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The own personal-info screen's route; it takes no arguments. */
@Serializable
@SerialName("PersonalInfoRoute")
object PersonalInfoRoute
