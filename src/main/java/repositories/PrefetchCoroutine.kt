/*
 * Runs BroadcastPageFetcher as the withContext block on the repository's dispatcher and returns
 * its messages.
 */
package repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.prefetchPage(owner: RepositoryPagingSource): List<SystemMessage> {
    val repository = owner.repository
    return withContext(
        repository.dispatcher,
        BroadcastPageFetcher(repository, 1, 1, null)
    )
}
