/*
 * Resumes a suspended RelationRepository call. invokeSuspend stores the result and marks the
 * label, then calls updateRelation again with null as its argument and this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DetailRepositoryContinuationA(
    private val repository: RelationRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var savedRepository: RelationRepository? = null
    private var savedId: String? = null
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647;
        // applying it twice gives the same value.
        this.label = this.label.or(Int.MIN_VALUE)
        return (repository::updateRelation as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
