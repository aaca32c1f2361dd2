package compose.utils

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Presents a paged flow to a list: [collect] follows the flow, [refresh], itemCount and get come
 * from paging-common's presenter.
 */
open class ItemProvider<T : Any>(private val source: Flow<PagingData<T>>) : PagingDataPresenter<T>() {
    suspend fun collect() = source.collectLatest { collectFrom(it) }

    override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
}
