package unnamed

import kotlinx.coroutines.CoroutineScope
import repositories.AuthStateLoader

suspend fun syncCoroutine(scope: CoroutineScope, repository: AuthStateLoader): Any? {
    // Reads okio.FileSystem.SYSTEM but never uses it; the result is whatever load returns.
    val okioInstance = okio.FileSystem.SYSTEM
    return repository.load()
}
