/*
 * Resumes a suspended RepositoryPagingSource.load call. Each invokeSuspend saves the resumed value
 * in result and sets the sign bit of label without clearing its lower bits. It then re-enters load
 * with a null first argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import repositories.RepositoryPagingSource

internal class RepositoryContinuation(
    private val repository: RepositoryPagingSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.load(null, this)
    }
}
