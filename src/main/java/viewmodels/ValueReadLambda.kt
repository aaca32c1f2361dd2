package viewmodels

import kotlinx.coroutines.CoroutineScope

/** The read ValueStateFlowLambda runs off the main thread: the value the view model keeps under [key], null when it has none. */
class ValueReadLambda(private val owner: OperatorFactory, private val key: String) : suspend (CoroutineScope) -> Any? {
    /**
     * The cache is read when the coroutine runs, not when the lambda is made.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.cache[key]
}
