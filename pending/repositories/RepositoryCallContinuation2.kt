/*
 * Holds the paused state of GalleryApiClient2.hasNoTopicTasks: on resume it stores the incoming
 * result, sets label's top bit and calls that method again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RepositoryCallContinuation2(
    val owner: GalleryApiClient2,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.hasNoTopicTasks(null, this)
    }
}
