package models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of input a workflow setting takes; the wire names are the server's. */
@Serializable
enum class ConfigurationType {
    /**
     * Wire names differ from the constant names: Media is sent and read as "button".
     */
    @SerialName("button") Media,
    @SerialName("number") Number,
    @SerialName("customtext") CustomText,
    @SerialName("text") Text,
    @SerialName("combo") Combo;

    companion object {
        /** The media input (a button that picks or uploads), under the name UploadViewModel gives it: the first commit's form shows ordinal 0 as its media step. */
        @JvmField val SELECT = Media
    }
}
