/*
 * Two-argument suspend lambda that fetches user info for topic through the view model's
 * userRepository and emits it into the FlowCollector passed as its first argument. invoke creates
 * a new instance holding that collector in flow and starts it at label 0. The label records where
 * a suspension happened: 1 while the fetch is pending and 2 while the emit is pending, so each
 * resume continues in the matching branch and any other label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import models.UserInfo

internal class FetchAndEmitLambda(
    private val repository: UserFollowViewModel,
    private val topic: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion
), Function2<Any?, Any?, Any?> {
    var label = 0
    var flow: Any? = null
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FetchAndEmitLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val newContinuation =
            FetchAndEmitLambda(repository, topic, completion as Continuation<Any?>)
        newContinuation.flow = value
        return newContinuation
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val flowCollector: FlowCollector<Any?>
        when (label) {
            0 -> {
                com.meituan.privacy.a.G(result.value)
                flowCollector = flow as FlowCollector<Any?>
                // Set before the fetch so that, if the fetch suspends, the value it later resumes
                // with is taken as the UserInfo in branch 1.
                label = 1
                val data =
                    (repository.userRepository::fetchUserInfo as (Any?, Continuation<Any?>) -> Any?)(topic, this)
                if (data === coroutineSuspended) return coroutineSuspended
                val dataUserInfo = data as UserInfo
                // The collector stays in the local, so clearing flow drops only the stored field
                // reference before the emit.
                flow = null
                label = 2
                return if ((flowCollector::emit as (Any?, Continuation<Any?>) -> Any?)(dataUserInfo, this) === coroutineSuspended) {
                    coroutineSuspended
                } else Unit
            }

            1 -> {
                // flow still holds the collector here, because it is cleared only once the fetch
                // has returned.
                flowCollector = flow as FlowCollector<Any?>
                com.meituan.privacy.a.G(result.value)
                val dataUserInfo = result.value as UserInfo
                flow = null
                label = 2
                if ((flowCollector::emit as (Any?, Continuation<Any?>) -> Any?)(dataUserInfo, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return Unit
            }

            2 -> {
                com.meituan.privacy.a.G(result.value)
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
