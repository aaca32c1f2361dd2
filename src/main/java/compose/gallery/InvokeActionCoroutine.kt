/*
 * Suspend lambda that calls action with item when invoked, all within the invoking call. create
 * copies action and item into a new instance bound to the given continuation. invokeSuspend has no
 * suspension points and keeps no label, so each invokeSuspend call runs action exactly once and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package compose.gallery

import viewmodels.MediaSource

/**
 * Calls [action] with [item] once when started.
 */
internal class InvokeActionCoroutine(
    val action: Function1<Any?, Any?>,
    val item: MediaSource,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The result of invokeSuspend is ignored and Unit is returned, because invokeSuspend never suspends.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutine = create(scope, continuation as kotlin.coroutines.Continuation<*>) as InvokeActionCoroutine
        val unit = Unit
        coroutine.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return InvokeActionCoroutine(action, item, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed result before action runs. From invoke the result is always
        // success(Unit), so that path always reaches the action.
        result.getOrThrow()
        action.invoke(item)
        return Unit
    }
}
