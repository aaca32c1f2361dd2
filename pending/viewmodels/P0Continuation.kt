/*
 * Resumes a pending TaskExecutor.execute call: each invokeSuspend records the incoming result,
 * marks the label, then calls execute again with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class P0Continuation(
    private val taskExecutor: TaskExecutor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit, so a label of 2 becomes -2147483646 and
        // keeps its low bits.
        label = label or Int.MIN_VALUE
        // A COROUTINE_SUSPENDED outcome is passed back unchanged; any other outcome is wrapped in
        // Result.success.
        val outcome = taskExecutor.execute(null, false, this)
        if (outcome === COROUTINE_SUSPENDED) return outcome

        return kotlin.Result.success(
            outcome
        )
    }
}
