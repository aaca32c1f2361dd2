package compose

import androidx.compose.runtime.MutableState
import models.Task

class RunTaskWithLoading(
    val action: suspend (Task) -> Unit,
    val task: Task,
    val loading: MutableState<Boolean>,
) {
    /**
     * If the action throws, loading stays true because nothing resets it.
     */
    suspend operator fun invoke() {
        loading.value = true
        action(task)
        loading.value = false
    }
}
