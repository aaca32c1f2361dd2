package compose.common

import androidx.compose.foundation.gestures.E0
import androidx.compose.foundation.gestures.s0
import kotlinx.coroutines.CoroutineScope

/**
 * ScrollDeltaSuspend - Suspend lambda that performs a single delta
 * scroll via [s0.f].
 */
internal class ScrollDeltaSuspend(
    private val scrollable: E0,
    private val delta: Float
) {
    /**
     * The scope is not used; the scroll runs in the caller's coroutine and suspends until s0.f
     * returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        s0.f(scrollable, delta)
    }
}
