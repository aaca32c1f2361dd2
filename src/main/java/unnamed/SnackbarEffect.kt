/*
 * Suspends the caller while r2.b runs with the host state, the optional message, the continuation
 * and 10.
 */
package unnamed

import androidx.compose.material3.r2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun SnackbarEffect(p1: r2, p2: String?) {
  suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> r2.b(p1, p2, continuation, 10) }
}
