/*
 * Emits one screen event into the task list view model's events flow, from whichever coroutine
 * invokes it.
 */
package viewmodels

import kotlinx.coroutines.CoroutineScope

class EmitPublishEventCoroutine(
    private val viewModel: TaskListViewModel,
    private val event: ScreenState
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.events.emit(event)
    }
}
