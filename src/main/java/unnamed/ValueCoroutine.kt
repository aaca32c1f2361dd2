/*
 * Forwards key to repository.login from a suspend function and returns nothing.
 */
package unnamed

import repositories.UserRepository

suspend fun valueCoroutine(repository: UserRepository, key: String) {
    repository.login(key)
}
