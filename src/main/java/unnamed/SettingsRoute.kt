package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The settings screen's route; it takes no arguments. */
@Serializable
@SerialName("Settings")
object SettingsRoute
