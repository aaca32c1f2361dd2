// Stand-in for kotlinx.coroutines' launch (BuildersKt.launch$default) under the short name the
// lowered code calls (kotlinx.coroutines.E.x), and runBlocking (E.B); r hands a failure to the
// context's handler, a makes a CancellationException, p reads a context's job. It hands on to the served kotlinx-coroutines.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object E {
    /**
     * launch(scope, context, start, block): block is a suspend lambda, seen as the two-argument
     * function (scope, continuation) that compiled suspend lambdas are.
     */
    @JvmStatic fun x(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as Function2<Any?, Any?, Any?>
        // The mask is ignored here: a null context or start falls back to the default, while the
        // library's launch$default picks its defaults by the mask bits.
        return scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> body.invoke(this, continuation) }
        }
    }

    /** launch(scope, context, start, block) for a block written as a Kotlin suspend lambda. */
    @JvmStatic fun x(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        x(scope, context, start, block as Any, mask)

    /** runBlocking(context, block), with block a compiled suspend lambda (scope, continuation). */
    @JvmStatic fun B(context: CoroutineContext, block: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as Function2<Any?, Any?, Any?>
        return runBlocking(context) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> body.invoke(this, continuation) }
        }
    }

    /** coroutineScope(block), with block a compiled suspend lambda (scope, continuation). */
    @JvmStatic suspend fun i(block: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as Function2<Any?, Any?, Any?>
        return coroutineScope {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> body.invoke(this, continuation) }
        }
    }

    /**
     * withContext(context, block) called with the caller's continuation: block is a compiled suspend
     * lambda (scope, continuation); the result, or COROUTINE_SUSPENDED, is returned.
     */
    @JvmStatic fun I(context: CoroutineContext, block: Any, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as Function2<Any?, Any?, Any?>
        val call: suspend () -> Any? = {
            withContext(context) { suspendCoroutineUninterceptedOrReturn<Any?> { c -> body.invoke(this, c) } }
        }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** handleCoroutineException(context, cause): the failure goes to the context's handler. */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic fun r(cause: Throwable, context: CoroutineContext) = handleCoroutineException(context, cause)

    /** CancellationException(message, cause). */
    @JvmStatic fun a(message: String, cause: Throwable?): CancellationException = CancellationException(message, cause)

    /** The context's job, whose z() is its cancellation exception. */
    @JvmStatic fun p(context: CoroutineContext): JobView = JobView(context[Job]!!)

    class JobView(private val job: Job) {
        @OptIn(InternalCoroutinesApi::class)
        fun z(): CancellationException = job.getCancellationException()
    }
}
