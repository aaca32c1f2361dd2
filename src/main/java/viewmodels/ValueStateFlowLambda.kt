package viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import unnamed.ioDispatcher as BackgroundContext

// Emits the loading state, then the looked-up value, or the empty state when it is missing or the lookup fails
class ValueStateFlowLambda(
    private val owner: OperatorFactory,
    private val key: String
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Emitted first, before the lookup, so collectors see loading even when the read fails at
        // once.
        collector.emit(LoadingState.INSTANCE)
        try {
            // The read runs on BackgroundContext and not on the collector's context.
            val value = withContext(BackgroundContext, ValueReadLambda(owner, key))
            if (value == null) {
                collector.emit(EmptyState.INSTANCE)
            } else {
                collector.emit(LoadedState(value))
            }
        } catch (e: Exception) {
            collector.emit(EmptyState.INSTANCE)
        }
    }
}
