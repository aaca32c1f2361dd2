package repositories

import kotlinx.coroutines.CoroutineScope

/** The repository compose's syncCoroutine runs its sync block on: the saved login state's loader. */
typealias SyncRepository = AuthStateLoader

/**
 * The sync block compose's syncCoroutine runs in its own scope, which the first commit names and
 * holds only as its body, unnamed.syncCoroutine(scope, loader): the saved login state, loaded.
 */
class SyncTask(private val repository: SyncRepository, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is handed straight on. The result is syncCoroutine's own result, unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = unnamed.syncCoroutine(scope, repository)
}
