/*
 * Serializable system message record; every field is nullable and defaults to an empty string when
 * absent.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
data class SystemMessage(
    val msgId: String? = "",
    val title: String? = "",
    val smallText: String? = "",
    val bigText: String? = "",
    val smallPic: String? = "",
    val bigPic: String? = "",
    var eventTime: String? = "",
    @JvmField val jumpUrl: String? = ""
)
