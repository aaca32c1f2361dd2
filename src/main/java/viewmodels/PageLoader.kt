/*
 * Loads the opening feed page around a named item, splitting it there into prepend and append
 * lists, then fetching a neighbouring page when the item sits near either end; the loading flag
 * resets however the load ends.
 */
package viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import repositories.FeedCategory

class PageLoader(
    private val viewModel: ListViewModel,
    private val category: FeedCategory,
    private val sectionKey: String?,
    private val subKey: String?,
    private val tag: String?,
    private val itemName: String
) {
    suspend fun load(scope: CoroutineScope) {
        val state = viewModel.uiState
        try {
            val items = viewModel.fetchItems(viewModel.pageIndex, viewModel.pageSize, category, sectionKey, subKey, tag)
            // The index advances before the empty check, so an empty page is skipped, not retried.
            viewModel.pageIndex++
            if (items.isEmpty()) {
                return
            }
            var entryIndex = items.indexOfFirst { it.id == itemName }
            // An item missing from the page falls back to 0, so every item goes to append.
            if (entryIndex < 0) entryIndex = 0
            val hasMore = viewModel.remainingPages > 0
            state.update {
                it.copy(
                    prependWorks = items.subList(0, entryIndex),
                    appendWorks = items.subList(entryIndex, items.size),
                    prependHasMore = hasMore,
                    appendHasMore = true,
                )
            }
            if (hasMore && entryIndex <= 1) {
                scope.launch { viewModel.commitPage(category, sectionKey, subKey, tag) }.join()
            }
            // For 10 items, entryIndex 8 or 9 fetches the next page; join makes load wait for it.
            if (entryIndex >= items.size - 2) {
                scope.launch { viewModel.appendPage(category, sectionKey, subKey, tag) }.join()
            }
        } catch (ex: Exception) {
            // Load failures are dropped; the feed just stops loading.
        } finally {
            state.update { it.copy(isFeedLoading = false) }
        }
    }
}
