/*
 * Sends the text held in inputState through repository.sendFeedback and keeps loadingState true
 * for the duration of the call. On a true result it runs onSuccess. In both cases it then passes
 * 提交 followed by 成功 or 失败 to r2.b with snackbarState.
 */
package compose

import androidx.compose.material3.r2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import repositories.UserRepository

class SubmitAction(val repository: UserRepository, val onSuccess: () -> Unit, val snackbarState: r2, val loadingState: androidx.compose.runtime.Z<Any?>, val inputState: androidx.compose.runtime.Z<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        val sendFeedback: Boolean = repository.sendFeedback(inputState.value as String)
        loadingState.value = false
        // onSuccess runs before the message is passed on, and not at all when sendFeedback returns
        // false.
        if (sendFeedback) onSuccess()
        val message = if (sendFeedback) "成功" else "失败"
        // Shows the result in the snackbar with its default options.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> r2.b(snackbarState, "提交".plus(message), continuation, 10) }
    }
}
