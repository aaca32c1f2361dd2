/*
 * Takes the current work off the gallery, refreshes the pending tab's flow, shows the "taken down"
 * notice (已下架), clears the selection, then calls onDone 600 ms later. If any step throws, the
 * remaining steps are skipped and the exception's message goes to onError. The tracker event is
 * sent after either path. It can run as a `(CoroutineScope)` block or be called directly.
 */
package compose.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repositories.GalleryWorkDetail
import utils.StatisticsReporter
import viewmodels.TaskViewModel

internal class DeleteTaskJob(
    private val viewModel: TaskViewModel,
    private val pendingTask: GalleryTab?,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit,
    private val tracker: StatisticsReporter,
    private val taskState: MutableState<GalleryWorkDetail>,
    private val onError: (String) -> Unit,
    private val selectedItem: MutableState<GalleryWorkDetail?>
) : suspend (CoroutineScope) -> Unit {
    /** As the block compose.gallery.LoadAction launches. */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            viewModel.repository.removeFromGallery(taskState.value.id)
            viewModel.emitFlowFor(pendingTask)
            // The notice is sent from a new coroutine on scope, not inline in this call.
            scope.launch { onError("已下架") }
            selectedItem.value = null
            delay(600)
            onDone()
        } catch (e: Exception) {
            // An exception with a null message is swallowed without any notice.
            e.message?.let { onError(it) }
        }
        // If skuId is null, an empty string is sent as the filter.
        _COROUTINE.a.I(
            tracker,
            "b_gn06_mgpwd1ci_mc",
            com.huawei.hms.adapter.a.p("custom", mapOf("filter" to (taskState.value.skuId ?: ""), "task_id" to taskState.value.id)),
            4
        )
    }
}
