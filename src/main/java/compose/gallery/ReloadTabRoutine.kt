/*
 * Signals the view model by emitting Unit on its pageFlow.
 */
package compose.gallery

import kotlinx.coroutines.CoroutineScope
import viewmodels.TabViewModel2

suspend fun CoroutineScope.ReloadTabRoutine(viewModel: TabViewModel2) {
    viewModel.pageFlow.emit(Unit)
}
