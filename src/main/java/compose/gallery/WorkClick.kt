package compose.gallery

import compose.DeferredAction
import compose.utils.ItemProvider
import repositories.GalleryWork
import utils.StatisticsReporter

/**
 * A gallery cell's click (GalleryItems): the first commit's click body, DeferredAction mode 2, which
 * finds the work's page among the list's works, opens it and reports the view.
 */
fun onWorkClick(work: GalleryWork, items: ItemProvider, onClick: (GalleryWork) -> Unit, reporter: StatisticsReporter, tab: FeedTab) =
    DeferredAction(work, items, onClick, reporter, tab).invoke()
