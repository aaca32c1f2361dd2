/*
 * Two-argument suspend lambda whose body returns the value of r applied to a new ResultEmitLambda
 * for the same UploadLauncher and topicId. create keeps only the continuation and drops the first
 * argument, so every run starts from the stored launcher and topic and never suspends itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PagingFlowProvider(
    private val repository: UploadLauncher,
    private val topicId: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PagingFlowProvider).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PagingFlowProvider(repository, topicId, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        com.meituan.privacy.a.G(result.value)
        val pagedFlow = androidx.datastore.core.r(ResultEmitLambda(repository, topicId, null))
        return pagedFlow
    }
}
