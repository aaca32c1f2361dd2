package repositories

import kotlinx.coroutines.flow.FlowCollector

/** The start of a tab's reload signals: one signal at once, so the first page loads. */
class PagingTransform(private val kind: Int, continuation: Any?) : suspend (FlowCollector<Unit>) -> Unit {
    /**
     * Emits exactly one Unit and returns, so the first page loads with no user action.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>) = collector.emit(Unit)
}
