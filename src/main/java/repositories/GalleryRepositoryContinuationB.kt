/*
 * Resumes a suspended NetworkRepository.fetchSkuFilter call. invokeSuspend stores the result and
 * sets the sign bit of label, then returns whatever the re-entered fetchSkuFilter returns to
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GalleryRepositoryContinuationB(
    private val repository: NetworkRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing keeps the low bits: label 1 becomes -2147483647.
        this.label = this.label.or(Int.MIN_VALUE)
        // Re-enters the repository's fetchSkuFilter with this continuation.
        return (repository::fetchSkuFilter as (Continuation<Any?>) -> Any?)(this)
    }
}
