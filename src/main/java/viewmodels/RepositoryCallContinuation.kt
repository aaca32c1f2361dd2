/*
 * Resuming this continuation records the resumed value in result, sets the sign bit of label, and
 * calls load with null and the continuation itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes GalleryPagingSource.load
internal class RepositoryCallContinuation(
    private val repository: GalleryPagingSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedValue: Any? = null
    var result: Any? = null
    var label = 0
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // A label of 2 becomes -2147483646; the low bits keep the step number.
        this.label = this.label or Int.MIN_VALUE
        return (repository::load as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
