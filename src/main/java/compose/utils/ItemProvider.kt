package compose.utils

import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Presents a paged flow to a list: [collect] follows the flow, [refresh], itemCount and get come
 * from paging-common's presenter. The screens read it untyped, so items come back as Any.
 */
open class ItemProvider(private val source: Flow<PagingData<*>>) : PagingDataPresenter<Any>() {
    /**
     * Follows the flow; each new page and each load state change asks the composition for a new
     * pass (the list reads them as Compose state, as collectAsLazyPagingItems does).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collect() = coroutineScope {
        launch { loadStateFlow.collect { androidx.compose.runtime.p.stateChanged() } }
        source.collectLatest { collectFrom(it as PagingData<Any>) }
    }

    /** A change of the items is a state write, as LazyPagingItems' is: the screens showing them compose again. */
    override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) = androidx.compose.runtime.p.stateChanged()

    /** How many items the list holds now. */
    val itemCount: Int get() = size

    fun itemCount(): Int = size

    /** The item at [index], asking for the next page when it nears the end. */
    fun b(index: Int): Any? = get(index)

    fun itemAt(index: Int): Any? = get(index)

    fun getItem(index: Int): Any? = get(index)

    /** The items loaded so far. */
    val itemSnapshotList: ItemSnapshotList<Any> get() = snapshot()

    /** The load states of the last load, all not loading before the first. */
    val loadState: CombinedLoadStates
        get() = loadStateFlow.value ?: LoadState.NotLoading(false).let { CombinedLoadStates(it, it, it, LoadStates(it, it, it)) }
}

/** The same list presenter under the names the screens give it. */
typealias PagingItems = ItemProvider
typealias PagedItems = ItemProvider

/** The paged flow as a list presenter for a screen (collectAsLazyPagingItems): one per flow and place, following the flow while shown. */
fun Flow<PagingData<*>>.collectAsItemProvider(): ItemProvider {
    val provider = androidx.compose.runtime.remember(this) { ItemProvider(this) }
    androidx.compose.runtime.LaunchedEffect(provider) { provider.collect() }
    return provider
}

/** collectAsItemProvider in the call form the author page writes. */
fun collectAsPagingItems(flow: Flow<PagingData<*>>): ItemProvider = flow.collectAsItemProvider()

/** collectAsItemProvider in the call forms the lowered screens write (the workflow page, the mine pager). */
object ItemProviders {
    @JvmStatic fun collect(flow: Flow<PagingData<*>>, composer: androidx.compose.runtime.p): ItemProvider = flow.collectAsItemProvider()
}
