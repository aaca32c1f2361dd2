/*
 * Holds the paused state of GalleryPagingSource.load, with fields for the source, the items and
 * the stage; on resume it stores the result, sets state's top bit and calls load again with null
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RepositoryLoadContinuation(
    val owner: GalleryPagingSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var source: GalleryPagingSource? = null
    var items: List<*>? = null
    var stage: Int = 0
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner.load(null, this)
    }
}
