/*
 * Coroutine body launched for a SearchViewModel. It builds a flow from the view model's loginState
 * and a TaskFlowTransform, then collects it into a collector made from the owner. The body
 * finishes only when that collection ends or fails. Step 0 starts the collection, and step 1 is
 * the resume after the collection suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CollectFlowLambda2(
    private val owner: SearchViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        create(p1, p2).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): CollectFlowLambda2 =
        CollectFlowLambda2(owner, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // The flow is rebuilt only on a fresh start at step 0: loginState and the transform go
            // through m.x, and that result goes through m.g with -1.
            val flow = kotlinx.coroutines.flow.m.g(
                kotlinx.coroutines.flow.m.x(
                    owner.stateRepository.loginState,
                    TaskFlowTransform(null, owner, 0)
                ),
                -1
            )
            val collector = androidx.compose.foundation.text.input.internal.b(17, owner)
            val collect: suspend FlowCollector<Any?>.() -> Unit = { flow.collect(this) }
            // Set before collection starts, so a later resume takes the step 1 branch instead of
            // building a second flow.
            label = 1
            if (collect.startCoroutineUninterceptedOrReturn(collector, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows any failure delivered by the resumed collection.
        result.getOrThrow()
        return Unit
    }
}
