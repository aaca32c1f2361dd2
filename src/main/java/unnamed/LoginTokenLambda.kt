package unnamed

import repositories.UserRepository

/** Continues a login with the token the passport login gave: the app's server session. */
class LoginTokenLambda(private val repository: UserRepository, private val token: String) {
    /**
     * The token goes to login unchanged, and login's result is returned as it is.
     */
    suspend operator fun invoke() = repository.login(token)
}
