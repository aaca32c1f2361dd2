/*
 * Passes one of two fixed messages, chosen by success, with the current continuation to r2.b on
 * hostState.
 */
package compose

import androidx.compose.material3.r2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun notifySaveResult(hostState: r2, success: Boolean) {
    val message = if (success) "保存成功" else "保存失败"
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        r2.b(hostState, message, continuation, 10)
    }
}
