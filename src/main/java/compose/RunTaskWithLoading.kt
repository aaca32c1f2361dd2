package compose

import androidx.compose.runtime.MutableState
import models.Task

class RunTaskWithLoading(
    val action: suspend (Task) -> Unit,
    val task: Task,
    val loading: MutableState<Boolean>,
) {
    /**
     * Loading is reset even if the action throws or is cancelled.
     */
    suspend operator fun invoke() {
        loading.value = true
        try {
            action(task)
        } finally {
            loading.value = false
        }
    }
}
