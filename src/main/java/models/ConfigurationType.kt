package models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of input a workflow setting takes; the wire names are the server's. */
@Serializable
enum class ConfigurationType {
    @SerialName("button") Media,
    @SerialName("number") Number,
    @SerialName("customtext") CustomText,
    @SerialName("text") Text,
    @SerialName("combo") SELECT,
}
