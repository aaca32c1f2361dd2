package compose.gallery

import repositories.WorkItem

/**
 * One cell of the gallery grid (NavGraphLambda kind 1, which the first commit names
 * GalleryItemContent, a name its category tabs' restart class already holds): the work at the
 * cell's index as a work cell, opened through onOpen; retry runs onRetry. Entries that are not
 * works (ads) show nothing.
 */
class GalleryGridItemContent(
    val animatedScope: androidx.compose.animation.o,
    val transitionScope: androidx.compose.animation.w0,
    val sheetState: androidx.compose.material3.r2,
    val tab: GalleryTab,
    val items: compose.utils.ItemProvider,
    val scope: io.ktor.http.cio.a,
    val onRetry: () -> Unit,
    val onOpen: (Any?) -> Unit,
    val onAuthor: (Any?) -> Unit,
    val helper: utils.ItemActionHandler,
    val viewModel: viewmodels.GalleryViewModel,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val entry = items.b(index as Int)
        if (entry is WorkItem) {
            unnamed.PlainScreens.work(entry.work.id, entry.work.nickname, { onOpen(entry.work) }, onRetry)
        }
        return Unit
    }
}
