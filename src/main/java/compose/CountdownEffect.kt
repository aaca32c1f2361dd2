package compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The account-cancel page's countdown (UiBlockLambda kind 0), which the first commit names and
 * holds nowhere: the count goes down by one each second until it reaches zero, when the confirm
 * button is enabled.
 */
class CountdownEffect(private val count: androidx.compose.runtime.Z<Any?>, @Suppress("unused") private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The count is re-read on each pass. A count that starts at or below zero never waits.
        while ((count.value as Number).toInt() > 0) {
            // One second per step. A start of 5 reaches 0 after about 5 seconds.
            delay(1000)
            count.value = (count.value as Number).toInt() - 1
        }
    }
}
