package repositories

import kotlinx.coroutines.CoroutineScope

// Coroutine block that looks up the given topic id through the store's service.
fun topicLookupBlock(
    store: AuthRepository,
    topicId: String
): suspend CoroutineScope.() -> Any? = {
    store.service.lookup(topicId)
}
