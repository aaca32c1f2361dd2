/*
 * Fetches another page when a play index reaches an edge: the last append item calls appendPage,
 * and a negative index matching the prepend count, such as -3 with 3 items, calls commitPage.
 */
package viewmodels

import repositories.FeedCategory
import kotlin.math.abs

class PageSwitcher(
    private val owner: ListViewModel,
    private val index: Int,
    private val category: FeedCategory,
    private val sectionKey: String?,
    private val subKey: String?,
    private val itemName: String?
) {
    suspend fun switch() {
        val state = owner.uiState.value
        val play = index
        if (index >= 0 && play == state.appendWorks.size - 1) {
            owner.appendPage(category, sectionKey, subKey, itemName)
        } else if (index < 0 && abs(index) == state.prependWorks.size) {
            owner.commitPage(category, sectionKey, subKey, itemName)
        }
    }
}
