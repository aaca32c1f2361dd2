/*
 * Holds a draft with its title, content and tag, and passes them to the list view model's
 * commitPage when invoked.
 */
package viewmodels

import repositories.FeedCategory

class PublishWorkCoroutine2(
    private val actions: ListViewModel,
    private val draft: FeedCategory,
    private val title: String,
    private val content: String,
    private val tag: String
) {
    suspend fun invoke() {
        actions.commitPage(draft, title, content, tag)
    }
}
