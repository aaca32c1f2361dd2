/*
 * Sets the current tab's recommendJobs entry to false; a missing entry is skipped.
 */
package compose.gallery

import kotlinx.coroutines.CoroutineScope
import viewmodels.TabViewModel2

suspend fun CoroutineScope.ClearTabFlowRoutine(viewModel: TabViewModel2) {
    // 重置当前 tab 的状态
    viewModel.repository.recommendJobs[viewModel.tab]?.value = false
}
