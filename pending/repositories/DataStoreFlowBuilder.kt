package repositories

import kotlinx.coroutines.flow.flow

internal class DataStoreFlowBuilder(private val source: NetworkRepository) {
    /**
     * The flag parameter is not read; collection is handed to TopicFlowCollector.
     */
    suspend operator fun invoke(flag: Boolean) = flow {
        TopicFlowCollector(source).collect(this)
    }
}
