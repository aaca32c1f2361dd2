package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import compose.gallery.FeedTab
import viewmodels.TabViewModel2

/**
 * The gallery list's scroll helper, which the gallery screen names (rememberListScrollStateHelper,
 * observe(tab, viewModel)) and no file holds, written from those calls: it keeps the index of the
 * work last opened from the tab's list, and a reload of the tab (the view model's page signal)
 * clears it.
 */
class ListScrollStateHelper {
    var tab: FeedTab? = null
        private set
    /**
     * -1 marks that no work is opened; each reload signal sets it back to -1.
     */
    var openedIndex = -1

    /** Follows the tab's reload signal until the caller's scope ends. */
    suspend fun observe(tab: FeedTab, viewModel: TabViewModel2) {
        this.tab = tab
        // collect does not return while the flow is active, so this suspends until the caller's
        // scope is cancelled.
        viewModel.pageFlow.collect { openedIndex = -1 }
    }
}

/** One helper per place in the composition. */
@Composable
fun rememberListScrollStateHelper(): ListScrollStateHelper = remember { ListScrollStateHelper() }
