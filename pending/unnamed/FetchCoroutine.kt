package unnamed

import repositories.ModelCopyFunction2
import repositories.UserRepository

/**
 * Passes a ModelCopyFunction2 built with 2 to the session.
 */
suspend fun fetchCoroutine(repository: UserRepository) {
    repository.session.execute(ModelCopyFunction2(2, null))
}
