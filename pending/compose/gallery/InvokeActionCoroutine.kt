package compose.gallery

/**
 * Calls [action] with [item] once when started.
 */
class InvokeActionCoroutine(
    val action: kotlin.jvm.functions.k,
    val item: MediaSource,
    completion: kotlin.coroutines.c?,
) : kotlin.coroutines.jvm.internal.i(2, completion), kotlin.jvm.functions.n {

    /**
     * The result of v is ignored and Unit is returned, because v never suspends.
     */
    override fun n(scope: Any?, continuation: Any?): Any? {
        val coroutine = p(scope as kotlinx.coroutines.C, continuation as kotlin.coroutines.c) as InvokeActionCoroutine
        val unit = kotlin.A.a
        coroutine.v(unit)
        return unit
    }

    override fun p(value: Any?, completion: kotlin.coroutines.c): kotlin.coroutines.c {
        return InvokeActionCoroutine(action, item, completion)
    }

    /**
     * Runs the action synchronously on the first step; there is no suspension point, so no label
     * is needed.
     */
    override fun v(result: Any?): Any? {
        com.meituan.privacy.a.G(result)
        action.invoke(item)
        return kotlin.A.a
    }
}
