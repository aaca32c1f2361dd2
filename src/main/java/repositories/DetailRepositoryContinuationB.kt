/*
 * Resumes a suspended call to RelationRepository.follow. invokeSuspend records the result and
 * marks the label, then calls follow again with null and this object. ContinuationImpl passes a
 * finished result to the completion given to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation created by the compiler for RelationRepository.follow. The compiler spills locals into these fields across suspensions. */
internal class DetailRepositoryContinuationB(
    private val repository: RelationRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private var savedRepository: RelationRepository? = null
    private var savedAvatarUrl: String? = null
    private var savedFollowerCount: Int = 0
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored before the call, so it is already set when follow receives this
        // object.
        this.result = result
        // Only the sign bit is added and the low bits stay; label 2 becomes -2147483646.
        this.label = label.or(Int.MIN_VALUE)
        return (repository::follow as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
