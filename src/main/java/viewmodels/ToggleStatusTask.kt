package viewmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Toggles the status of the work [workId] through [viewModel]; [status] is the state before the
 * click. [completion] is the lowered form's continuation slot, which its launchers pass as null.
 */
class ToggleStatusTask(
    private val viewModel: WorksViewModel,
    private val workId: String,
    private val status: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // status goes through unflipped, as the state before the click; the returned Result is not
        // used here.
        viewModel.toggleStatus(workId, status)
    }
}
