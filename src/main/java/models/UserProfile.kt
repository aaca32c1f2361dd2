/*
 * Serializable user profile record pairing avatar URL, introduction and nickname, each nullable,
 * with its own integer status.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val auditStatus: Int,
    val avatarStatus: Int,
    val avatarUrl: String?,
    val introduction: String?,
    val introductionStatus: Int,
    val nickName: String?,
    val nicknameStatus: Int,
    val userId: String
) {
    companion object;
}
