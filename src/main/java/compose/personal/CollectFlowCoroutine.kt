/*
 * Forwards each value emitted by the view model's followStateFlow to a collector built from the
 * passed state.
 */
package compose.personal

import androidx.compose.material3.r2
import viewmodels.UserFollowViewModel

suspend fun CollectFlowCoroutine(viewModel: UserFollowViewModel, state: r2) {
    val collector = androidx.compose.foundation.text.input.internal.b(8, state)
    // Collecting this flow never completes.
    viewModel.followStateFlow.collect(collector)
}
