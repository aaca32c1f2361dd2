/*
 * Rewrites a paging stream so that selection state in the gallery repository follows the
 * DataFetcher items passing through it. While items are mapped, tag selects each fetcher's data
 * and icon ids in one group and deselects previously selected ids outside that set. filterList
 * then keeps only DataFetcher items while refreshing.
 */
package repositories

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import kotlin.jvm.internal.Ref

class SelectionCombiner(private val source: GalleryRepository) {
    suspend operator fun invoke(
        upstream: PagingData<Any>,
        selectedIds: Set<String>,
        previousIds: Set<String>,
        refreshing: Boolean
    ): PagingData<Any> {
        val lastData = Ref.ObjectRef<Any?>()
        
        return upstream
            .tag(selectedIds, previousIds, lastData)
            .filterList(refreshing)
    }

    private fun PagingData<Any>.tag(
        selectedIds: Set<String>,
        previousIds: Set<String>,
        lastData: Ref.ObjectRef<Any?>
    ): PagingData<Any> {
        return map { data ->
            if (data is DataFetcher) {
                val itemsToSelect = (data.data + data.icon).toSet()
                // For example, previousIds {a, b} with data [a] and icon c selects {a, c} and
                // deselects {b}.
                val itemsToDeselect = previousIds - itemsToSelect

                if (itemsToSelect.isNotEmpty()) source.selectGroup(itemsToSelect, selectedIds)
                if (itemsToDeselect.isNotEmpty()) source.deselectGroup(itemsToDeselect, selectedIds)
            }
            
            lastData.element = data
            data
        }
    }

    private fun PagingData<Any>.filterList(refreshing: Boolean): PagingData<Any> {
        return this.filter { it is DataFetcher || !refreshing }
    }
}
