/*
 * Flips the like state of the current work. It passes the id and the current flag to
 * viewModel.load and reports the click. On success it returns the flipped flag. On failure it
 * sends the message, or a generic "operation failed, please retry" text, to onError and returns
 * the same failure.
 */
package compose.gallery

import androidx.compose.runtime.MutableState
import repositories.GalleryWorkDetail
import utils.StatisticsReporter
import viewmodels.TaskViewModel

internal class GalleryDetailJob(
    private val viewModel: TaskViewModel,
    private val liked: Boolean,
    private val taskState: MutableState<GalleryWorkDetail>,
    private val tracker: StatisticsReporter,
    private val onError: (String) -> Unit
) {
    suspend operator fun invoke(): Result<Boolean> {
        val result = viewModel.load(taskState.value.id, liked)
        // The click is reported whether the request succeeded or not
        _COROUTINE.a.H(
            tracker,
            "b_gn06_n1glbz9n_mc",
            com.huawei.hms.adapter.a.p("custom", mapOf("status" to !liked, "task_id" to taskState.value.id)),
            "c_gn06_miaoshua_gallerydetail"
        )
        // For example, liked = true with a successful load returns Result.success(false).
        return result.fold(
            onSuccess = {
                Result.success(!liked)
            },
            onFailure = {
                onError(it.message ?: "操作失败，请重试")
                Result.failure(it)
            }
        )
    }
}
