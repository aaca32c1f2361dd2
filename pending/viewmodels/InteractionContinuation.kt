/*
 * On each resume, stores the incoming value in result, sets the top bit of label while keeping its
 * lower bits, then calls d on interactionSource again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InteractionContinuation(
    private val interactionSource: androidx.compose.foundation.interaction.f,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return interactionSource.d(null, this)
    }
}
