package unnamed

import kotlinx.coroutines.launch
import repositories.UserRepository

/** The settings page's logout (compose.ProfileScreenLambda case 0, kind 1): logs the user out on the page's scope. */
class CoroutineLauncher2(val scope: io.ktor.http.cio.a, val userRepository: UserRepository, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any {
        // invoke returns at once, before logOut finishes, and the launched Job is not kept.
        scope.launch { userRepository.logOut() }
        return Unit
    }
}
