package compose

import androidx.compose.runtime.MutableState
import viewmodels.StatusViewModel

/**
 * A zero or negative count leaves the state holding its previous value.
 */
suspend fun StatusViewModel.pendingCountLoader(state: MutableState<Int>) {
    // Only positive counts replace the current value
    authRepository.getPendingCount().also { count ->
        if (count > 0) state.value = count
    }
}
