/*
 * Calls loadTabData with the work's id and current like flag, then sends a custom statistics event
 * whose status is the inverted flag and whose task_id is the id.
 */
package compose.personal

import repositories.GalleryWork
import utils.StatisticsReporter
import viewmodels.TabViewModel

suspend fun StatusReportCoroutine(
    viewModel: TabViewModel,
    work: GalleryWork,
    reporter: StatisticsReporter
) {
    val taskId = work.id
    viewModel.loadTabData(taskId, work.isILiked)

    val map = com.huawei.hms.adapter.a.p(
        "custom",
        mapOf(
            Pair("status", !work.isILiked),
            Pair("task_id", taskId)
        )
    )
    _COROUTINE.a.H(
        reporter,
        "b_gn06_n1glbz9n_mc",
        map,
        "c_gn06_miaoshua_personal"
    )
}
