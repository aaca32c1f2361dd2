// Stand-in for Room's startTransactionCoroutine body under its short name: run on the runnable's
// blocking scope, it runs the transaction block in a transaction of the database and resumes the
// waiting continuation with the block's result.
package androidx.room

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuation

class w(
    private val database: u,
    private val continuation: CancellableContinuation<Any?>,
    private val block: y,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, caller: Any?): Any? {
        val body: suspend () -> Unit = {
            val result = database.run(true) {
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.invoke(scope, c) }
            }
            continuation.resumeWith(Result.success(result))
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(caller as Continuation<Unit>)
    }
}
