/*
 * Suspending block, launched by ActionRunner kind 0, that updates the repository's session data
 * through ModelCopyFunction kind 2.
 */
package compose.creation

import kotlinx.coroutines.CoroutineScope

import repositories.ModelCopyFunction
import repositories.UserRepository

class RefreshCoroutine(private val sessionRepository: UserRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        sessionRepository.session.updateData(ModelCopyFunction(2, null))
    }
}
