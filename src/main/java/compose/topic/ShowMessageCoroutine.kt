package compose.topic

import androidx.compose.material3.r2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Snackbar 显示协程函数
 */
suspend fun ShowMessageCoroutine(snackbarHostState: r2, message: String) {
    // r2.b 的 continuation 不在末位，需手动传入
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        r2.b(snackbarHostState, message, continuation, 2)
    }
}
