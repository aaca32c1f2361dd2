package compose

import models.UserInfo
import models.Workflow
import utils.StatisticsReporter
import viewmodels.HistoryViewModel

/**
 * The workflow page's header (GallerySectionContent builds it; the first commit holds it nowhere):
 * the workflow's name and cost and how many of its works the grid holds; it hands that count on to the
 * counter it shares with the grid (StaggeredGridContent2 lays the grid out once the count is above 0).
 */
class GalleryHeaderContent(
    val items: compose.utils.ItemProvider,
    val workflowState: androidx.compose.runtime.Z<*>,
    val historyViewModel: HistoryViewModel,
    val userInfo: UserInfo?,
    val onNavigate: (String) -> Unit,
    val reporter: StatisticsReporter,
    val counter: androidx.compose.runtime.ParcelableSnapshotMutableIntState,
    val kind: Int,
) : Function2<androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // workflow is null until the state holds one. Its name and cost are then passed as null
        // entries.
        val workflow = workflowState.value as Workflow?
        if (counter.i() != items.itemCount) counter.j(items.itemCount)
        unnamed.PlainScreens.part("workflowHeader", listOf(workflow?.name, workflow?.cost?.toString(), "${items.itemCount}"))
    }
}
