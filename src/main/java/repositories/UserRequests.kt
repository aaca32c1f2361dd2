package repositories

import kotlinx.serialization.Serializable

/** Body of user/login: the passport token that the server swaps for the app's own token. */
@Serializable
data class LoginRequest(val token: String)

/** Body of user/storePushRegister: the push vendor's type and its registration id. */
@Serializable
data class PushRegisterRequest(val pushType: Int, val registerId: String)
