/*
 * Runs the gallery unlock click and the login redirect as coroutine blocks. unlock resolves the
 * request flow through m.q and goes on only for an Authorized result. It raises the dialog flag
 * around the suspending unlockAction call, maps the returned status to a message and hands it to
 * onResult. Both classes keep their arguments and cast the untyped callback back to (String) ->
 * Unit when invoked.
 */
package compose.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.m
import models.Workflow
import repositories.Authorized

private suspend fun unlock(
    unlockRequest: () -> Flow<*>,
    unlockAction: suspend (Long) -> Int,
    workflow: Workflow,
    onResult: (String) -> Unit,
    isUnlockDialogShowingState: MutableState<Boolean>
) {
    val request = m.q(unlockRequest())
    // Any other result ends the call quietly, with no dialog and no message.
    if (request is Authorized) {
        isUnlockDialogShowingState.value = true
        val status = unlockAction(workflow.id)
        isUnlockDialogShowingState.value = false
        // 201 counts as success like 200. 403 tells the user there are not enough brushes and that
        // subscribing to reminders or sharing earns more. Any other code gives a generic failure
        // message.
        val result = when (status) {
            200, 201 -> "解锁成功"
            403 -> "刷子不足，订阅提醒及分享可获得更多刷子"
            else -> "解锁失败"
        }
        onResult(result)
    }
}

/** The unlock click as TaskActionLambda case 6 launches it (its continuation last): unlock, above. */
class UnlockCoroutine(
    private val unlockRequest: () -> Flow<*>, private val unlockAction: suspend (Long) -> Int, private val workflow: Workflow,
    private val onResult: Function1<*, *>, private val dialogState: MutableState<Boolean>, continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        unlock(unlockRequest, unlockAction, workflow, onResult as (String) -> Unit, dialogState)
}

/** A login-gated click without a login (TaskActionLambda case 5): the login message goes to onNavigateToLogin. */
class NavigationCoroutine(continuation: kotlin.coroutines.Continuation<*>?, private val onNavigateToLogin: Function1<*, *>) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        (onNavigateToLogin as (String) -> Unit)("登录后才能使用")
    }
}
