/*
 * Loads one page of works through the local store's fetchLikedPage, using the page index and size
 * fixed at construction.
 */
package viewmodels

internal class PageLoadSuspend(private val viewModel: ListViewModel,
      private val pageIndex: Int,
      private val pageSize: Int) {

  suspend operator fun invoke(): List<repositories.GalleryWork> {
    return this.viewModel.localStore.fetchLikedPage(this.pageIndex, this.pageSize)
  }
}
