package repositories

import models.UserInfo

/**
 * Logged-in state holding the non-null user info read by AuthStateLoader.
 */
data class Authorized(val userInfo: UserInfo) : AuthState

/** The same logged-in state under the name the workflow page reads it by. */
typealias LoggedIn = Authorized
