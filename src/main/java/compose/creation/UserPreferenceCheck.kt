package compose.creation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import repositories.UserRepository

/** True while no user is stored, so the caller raises its sign-in state instead of acting. */
class UserPreferenceCheck(private val repository: UserRepository, continuation: Any?) : suspend (CoroutineScope) -> Boolean {
    /**
     * This suspends until logoutFlow emits and returns its first value; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = repository.logoutFlow.first()
}
