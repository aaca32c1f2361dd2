package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account deregistration screen's route; it takes no arguments. */
@Serializable
@SerialName("Deregister")
object DeregisterRoute
