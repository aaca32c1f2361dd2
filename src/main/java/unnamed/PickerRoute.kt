package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The picker screen's route; it takes no arguments. */
@Serializable
@SerialName("Picker")
object PickerRoute
