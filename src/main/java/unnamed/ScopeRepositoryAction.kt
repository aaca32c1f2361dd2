package unnamed

import kotlinx.coroutines.launch
import repositories.UserRepository

/** Click action launched in [scope] on [repository]; kind 0 (the consent dialog's confirm button) stores the acceptance. */
class ScopeRepositoryAction(
    val scope: io.ktor.http.cio.a,
    val repository: UserRepository,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Every click launches its own coroutine, so repeated clicks each call grantAccess.
        scope.launch { repository.grantAccess() }
    }
}
