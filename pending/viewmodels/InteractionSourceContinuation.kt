/*
 * Continuation that, when resumed, stores the resumed value in result, marks label, then re-enters
 * d on the held source, passing null and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InteractionSourceContinuation(
    private val source: androidx.compose.foundation.interaction.f,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The OR sets only the sign bit and keeps the low bits, so a label of 1 becomes
        // -2147483647.
        this.label = this.label or Int.MIN_VALUE
        return source.d(null, this)
    }
}
