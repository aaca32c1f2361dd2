/*
 * Holds a draft with title, content and tag, and forwards them to the list view model's appendPage
 * when invoked.
 */
package viewmodels

import repositories.FeedCategory

class SaveWorkCoroutine(
    private val actions: ListViewModel,
    private val draft: FeedCategory,
    private val title: String,
    private val content: String,
    private val tag: String
) {
    suspend fun invoke() {
        actions.appendPage(draft, title, content, tag)
    }
}
