/*
 * Loads one page of works through repository2's fetchAuthorWorks, passing the page, size and query
 * fixed at construction.
 */
package viewmodels

internal class FilteredPageLoadSuspend(private val viewModel: ListViewModel,
      private val query: String,
      private val page: Int,
      private val size: Int) {

  suspend operator fun invoke(): List<repositories.GalleryWork> {
    return this.viewModel.repository2.fetchAuthorWorks(page, size, query)
  }
}
