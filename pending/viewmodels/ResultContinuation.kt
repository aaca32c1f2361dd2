/*
 * On each resume, stores the value in result, sets label's sign bit and calls
 * listViewModel.collectAndSync again, with a null first argument and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResultContinuation(
    private val listViewModel: ListViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var owner: ListViewModel? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return listViewModel.collectAndSync(null, this)
    }
}
