/*
 * Handles a click on a workflow item: it forwards the item's id to onSelected first, then reports
 * a click event carrying the stored index and that id.
 */
package compose.workflow

import models.Workflow
import utils.StatisticsReporter

class ItemClickHandler(
    private val onSelected: (Long) -> Unit,
    private val tracker: StatisticsReporter,
    private val index: Int,
) : Function1<Workflow, Unit> {
    override fun invoke(item: Workflow) {
        val id = item.id
        onSelected.invoke(id)
        _COROUTINE.a.I(tracker, "b_gn06_workflow_mc", mapOf("index" to index, "filter" to id), 4)
    }
}
