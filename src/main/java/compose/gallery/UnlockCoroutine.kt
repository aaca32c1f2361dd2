package compose.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.h
import kotlinx.coroutines.flow.m
import models.Workflow
import repositories.Authorized

private suspend fun unlock(
    unlockRequest: () -> h<*>,
    unlockAction: suspend (Long) -> Int,
    workflow: Workflow,
    onResult: (String) -> Unit,
    isUnlockDialogShowingState: MutableState<Boolean>
) {
    // Only an Authorized result triggers the unlock call; any other result sends no message.
    val request = m.q(unlockRequest())
    if (request is Authorized) {
        // The dialog flag is set for the duration of the unlock call and cleared once it returns.
        isUnlockDialogShowingState.value = true
        val status = unlockAction(workflow.id)
        isUnlockDialogShowingState.value = false
        // Both 200 and 201 count as success; 403 gets its own message, any other status a generic
        // failure.
        val result = when (status) {
            200, 201 -> "解锁成功"
            403 -> "刷子不足，订阅提醒及分享可获得更多刷子"
            else -> "解锁失败"
        }
        onResult(result)
    }
}
