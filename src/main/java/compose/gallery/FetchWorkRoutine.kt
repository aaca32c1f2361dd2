/*
 * Toggles a work's like through the view model and shows a retry snackbar on failure. It then
 * reports a statistics event, whether or not the toggle succeeded, carrying the work's id and the
 * flipped value of the isILiked snapshot that was passed in.
 */
package compose.gallery

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import repositories.GalleryWork
import utils.StatisticsReporter
import viewmodels.TabViewModel2

suspend fun CoroutineScope.FetchWorkRoutine(
    viewModel: TabViewModel2,
    it: GalleryWork,
    snackbarHostState: SnackbarHostState,
    statisticsReporter: StatisticsReporter
) {
    // showSnackbar suspends until the message is dismissed, so on failure the report waits for it.
    viewModel.toggleLike(it.id, it.isILiked).onFailure {
        snackbarHostState.showSnackbar("操作失败，请重试")
    }
    // 上报埋点
    _COROUTINE.a.H(
        statisticsReporter,
        "b_gn06_n1glbz9n_mc",
        com.huawei.hms.adapter.a.p(
            "custom",
            mapOf(
                Pair("status", !it.isILiked),
                Pair("task_id", it.id),
            ),
        ),
        "c_gn06_miaoshua_gallery"
    )
}
