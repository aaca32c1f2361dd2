/*
 * Optional display extras for a topic list item; every field has a default, so missing JSON keys
 * still decode.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
data class TopicListCommonExtend(
    val bgColor:String? = null,
    val detailImage:String? = null,
    val coverImage:String? = null,
    val isPrize:Boolean = false,
    val prizeUrl:String? = null
)
