/*
 * Two-argument suspend lambda that emits Unit once into the FlowCollector it receives. invoke
 * builds a fresh instance through create, storing the collector in flow, then starts it with a
 * success of Unit. invokeSuspend branches on label: step 0 passes the resumed value to G, then
 * emits, and step 1 passes the resumed value to G and finishes after a resumption. Any other label
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

internal class EmitUnitLambda2(
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    var flow: Any? = null
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as EmitUnitLambda2).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = EmitUnitLambda2(completion as Continuation<Any?>)
        instance.flow = value
        return instance
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> com.meituan.privacy.a.G(result.value)
            1 -> {
                com.meituan.privacy.a.G(result.value)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val flowCollector = flow as FlowCollector<Any?>
        label = 1
        // label is already 1 here, so if emit suspends, the later resume lands in branch 1 and
        // returns Unit.
        if ((flowCollector::emit as (Any?, Continuation<Any?>) -> Any?)(Unit, this) == coroutineSuspended) return coroutineSuspended
        return Unit
    }
}
