package unnamed

import kotlinx.coroutines.CoroutineScope
import repositories.AuthStateLoader

suspend fun syncCoroutine(scope: CoroutineScope, repository: AuthStateLoader): Any? {
    // Reads okio.o.a_3 but never uses it; the result is whatever load returns.
    val okioInstance = okio.o.a_3
    return repository.load()
}
