/*
 * Resumes a suspended NetworkRepository.fetchSkuDetail call. The result is stored and the label
 * gets its sign bit, then fetchSkuDetail is re-entered with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GalleryRepositoryContinuationC(
    private val repository: NetworkRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label.or(Int.MIN_VALUE)
        return (repository::fetchSkuDetail as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
