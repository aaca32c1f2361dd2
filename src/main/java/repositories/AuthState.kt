package repositories

/**
 * The login state that UserRepository.loginState holds: Authorized with the user, or one of the
 * states below.
 */
sealed interface AuthState

/** The same state under the name the workflow page reads it by. */
typealias LoginState = AuthState

/** No user is stored. */
data object LoggedOutState : AuthState

/** A login request is in flight. */
data object LoggingIn : AuthState

/** The last login request failed. */
data object LoginFailed : AuthState

/** A screen is waiting for the user to log in. */
data object LoginRequired : AuthState
