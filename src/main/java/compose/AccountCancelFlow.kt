/*
 * Runs an account log-out as a suspend step: it raises the loading flag around repository.logOut,
 * and on success it closes the confirmation state, waits 100 ms, calls onDone, then suspends while
 * a fixed success message is shown through the snackbar host.
 */
package compose

import androidx.compose.material3.r2
import androidx.compose.runtime.Z
import kotlinx.coroutines.delay
import repositories.UserRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AccountCancelFlow(
    val repository: UserRepository,
    val onDone: () -> Unit,
    val snackbarHostState: r2,
    val loadingState: Z<Boolean>,
    val confirmState: Z<Boolean>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadingState.value = true
        val result = repository.logOut()
        loadingState.value = false

        // On a false result nothing else changes, so the confirmation state stays as it was.
        if (result) {
            confirmState.value = false
            delay(100L)
            onDone()
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                r2.b(snackbarHostState, "账号注销成功", continuation, 10)
            }
        }
    }
}
