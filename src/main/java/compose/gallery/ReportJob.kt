/*
 * Files a report against the current work. It builds a GalleryComplainCase from the chosen
 * reason's id and name plus the task id read at call time, then sends it through the repository.
 * Once that succeeds, it passes a thank-you message to onResult. If any step throws, the exception
 * message goes to onResult, or nothing is shown when the message is null. The secondary
 * constructor ignores its continuation and casts taskState without a check, so a wrong type only
 * fails when the value is read.
 */
package compose.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import repositories.GalleryComplainCase
import repositories.GalleryComplainItem
import repositories.GalleryWorkDetail
import viewmodels.TaskViewModel

internal class ReportJob(
    private val viewModel: TaskViewModel,
    private val reportSource: GalleryComplainItem,
    private val onResult: (String) -> Unit,
    private val taskState: MutableState<GalleryWorkDetail>
) : suspend (CoroutineScope) -> Unit {
    /** The launched block's form (compose.creation.ActionWrapper2's ModelItemAction): its captures, then the compiler's continuation slot. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(viewModel: TaskViewModel, item: GalleryComplainItem, onResult: (Any?) -> Unit, taskState: MutableState<*>,
                continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, item, onResult, taskState as MutableState<GalleryWorkDetail>)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val complaintCase = GalleryComplainCase(
                reasonId = reportSource.reasonId,
                reasonName = reportSource.reasonName,
                taskId = taskState.value.id
            )
            viewModel.repository.addComplainCase(complaintCase)
            // Reached only if addComplainCase returned without throwing.
            onResult("感谢您的举报，我们将尽快审核")
        } catch (e: Exception) {
            e.message?.let { onResult(it) }
        }
    }
}
