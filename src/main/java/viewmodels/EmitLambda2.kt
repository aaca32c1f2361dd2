/*
 * Flow-builder body for a ProfileEditViewModel that fetches the audit detail from uploadRepository
 * and emits it into the collector it was created with. Step 0 starts the fetch, step 1 resumes
 * with the fetched value, and step 2 follows the emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

internal class EmitLambda2(
    private val owner: ProfileEditViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<FlowCollector<Any?>, Continuation<Any?>, Any?> {
    private var label = 0
    private var flow: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: FlowCollector<Any?>,
        p2: Continuation<Any?>
    ): Any? {
        return create(p1, p2).invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): EmitLambda2 {
        // The collector arrives as the create value, so it is kept in flow for invokeSuspend.
        val n1 = EmitLambda2(owner, completion as Continuation<Any?>)
        n1.flow = value
        return n1
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A resume after a suspended emit ends here without emitting again.
        if (label == 2) return Unit
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // On a step 1 resume, this is the value fetchAuditDetail produced.
        var o = result.getOrThrow()
        val f = flow as FlowCollector<Any?>

        if (label == 0) {
            label = 1
            o = (owner.uploadRepository::fetchAuditDetail as (Continuation<Any?>) -> Any?)(this)
            if (o == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }

        // The collector reference is dropped and the step advanced before emitting, so a resume
        // after the emit goes to the step 2 exit.
        flow = null
        label = 2

        return if ((f::emit as (Any?, Continuation<Any?>) -> Any?)(o, this) == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
    }
}
