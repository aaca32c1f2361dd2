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

    /**
     * Collection runs until the flow ends, so this coroutine lives as long as the state flow keeps
     * emitting.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // The state flow is transformed per value by TaskFlowTransform, then passed with -1 to
            // g.
            val flow = kotlinx.coroutines.flow.m.g(
                kotlinx.coroutines.flow.m.x(
                    owner.stateRepository.loginState,
                    TaskFlowTransform(null, owner, 0)
                ),
                -1
            )
            // What b.kt case 17 does with each (user id, unfinished task ids), until b.kt compiles:
            // a non-empty batch fetches the tasks' details, which saves them.
            val collector = FlowCollector<Any?> { value ->
                val (id, items) = value as Pair<*, List<*>>
                if (items.isNotEmpty()) owner.repository.attachTaskDetails((id as Number).toLong(), items.map { (it as Number).toLong() })
            }
            val collect: suspend FlowCollector<Any?>.() -> Unit = { flow.collect(this) }
            // The label must be set before collecting so a resumed continuation skips straight to
            // completion.
            label = 1
            if (collect.startCoroutineUninterceptedOrReturn(collector, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
