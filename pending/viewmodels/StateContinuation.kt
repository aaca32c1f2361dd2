/*
 * Continuation used to re-enter MappedFlow.emit: it keeps the resumed value and the step number
 * between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateContinuation(
    private val owner: MappedFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR sets the sign bit and keeps the step number already held in the lower bits.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
