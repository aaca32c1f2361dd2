// Stand-in for Material 3's SnackbarHostState (short name r2): showing a message makes it the
// current one for about four seconds, then the call returns; b is the current message.
package androidx.compose.material3

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.U
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class r2 {
    private val current = ParcelableSnapshotMutableState<String?>(null, U.f)
    private val queue = Mutex()

    /** The message shown now, or null. */
    val b: String? get() = current.value

    /** currentSnackbarData?.dismiss(): the message shown now goes. */
    fun dismiss() {
        // Only clears the text: a waiting show still runs its four seconds, unlike Material 3,
        // where dismiss resumes it.
        current.value = null
    }

    /** showSnackbar(message, actionLabel, withDismissAction), under its long name: the stand-in has no action button. */
    suspend fun showSnackbar(message: String, actionLabel: String? = null, withDismissAction: Boolean = false): SnackbarResult {
        show(message)
        return SnackbarResult.Dismissed
    }

    private suspend fun show(message: String?): Any {
        queue.withLock {
            current.value = message
            try {
                delay(4000)
            } finally {
                current.value = null
            }
        }
        return Unit
    }

    companion object {
        /** showSnackbar(state, message) with the continuation given by the caller. */
        @JvmStatic fun b(state: r2, message: String?, continuation: Continuation<Any?>, mask: Int): Any? =
            (suspend { state.show(message) }).startCoroutineUninterceptedOrReturn(continuation)

        /** showSnackbar(state, message), called from a suspending caller. */
        @JvmStatic suspend fun b(state: r2, message: String?, mask: Int): Any = state.show(message)
    }
}

/** Material 3's SnackbarHostState under its long name. */
typealias SnackbarHostState = r2

/** Material 3's SnackbarResult: how a shown snackbar ended. */
enum class SnackbarResult { Dismissed, ActionPerformed }
