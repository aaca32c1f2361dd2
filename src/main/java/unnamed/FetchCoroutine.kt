/*
 * Passes ModelCopyFunction(2, null) to the repository session's updateData from a suspend
 * function.
 */
package unnamed

import repositories.ModelCopyFunction
import repositories.UserRepository

suspend fun fetchCoroutine(repository: UserRepository) {
    repository.session.updateData(ModelCopyFunction(2, null))
}
