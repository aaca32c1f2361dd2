/*
 * Serializable record pairing optional user info with two agreement flags that default to true.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoStore(
    val userInfo: UserInfo?,
    val privacyAgreed: Boolean =  true,
    val portraitRightAgreed: Boolean = true,
)
