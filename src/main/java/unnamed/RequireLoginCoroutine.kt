package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import repositories.UserRepository

/**
 * Asks for a login (observing the repository marks one as required) and runs the action once the
 * user is logged in; launched by a route that needs a logged-in user (SwitchedFunction1 case 1).
 */
class RequireLoginCoroutine(
    private val repository: UserRepository,
    private val action: Function0<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the state first emits true; the action then runs once, never again on
        // later emissions.
        repository.observeState().first { it }
        action.invoke()
    }
}
