/*
 * Loads one page of gallery works from the owner's repository, NEW category, MINE source only.
 */
package viewmodels

import repositories.FeedCategory
import repositories.WorkSource

class EntryLoader(
    private val owner: ListViewModel,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() =
        owner.repository.fetchGalleryWorks(page, pageSize, FeedCategory.NEW, WorkSource.MINE)
}
