/*
 * Serializable creator summary whose four fields may be null but have no defaults.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
data class CreatorRecommend(
    val userId: String?,
    val avatarUrl: String?,
    val nickName: String?,
    val introduction: String?
){
    companion object
}
