/*
 * Holds load's locals and step across suspensions; on resumption it stores the result and calls
 * load again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine continuation for TopicGalleryPagingSource.load. */
private class LoadMessagesContinuation(
    private val owner: TopicGalleryPagingSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var stateA: Any? = null
    var stateB: Int = 0
    var stateC: Int = 0
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in the sign bit flags the label while keeping the saved step in the lower bits.
        this.label = this.label or Int.MIN_VALUE
        return (owner::load as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
