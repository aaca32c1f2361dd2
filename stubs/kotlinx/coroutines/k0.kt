// Stand-ins for kotlinx.coroutines' job internals under the short names the lowered code uses
// (the served library keeps them internal; the first commit's y0 and x0 extend them): i0 a Job
// (V is invokeOnCompletion), Q its DisposableHandle (a disposes), t a CompletableJob, k0 the job
// support over a served Job (E tells whether it handles a cause, a0 completes with a state, q0
// completes, e cancels), v a completed-exceptionally state (a its cause), z.b the Job key, a an
// AbstractCoroutine (c its context, S hands a failure on), p a child's handle on its parent and
// p0.b_3 the field that reads a job's handle.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

interface i0 {
    fun V(handler: Function1<*, *>): Q
}

fun interface Q {
    fun a()
}

interface t : i0

open class k0(parent: i0?) : t {
    private val job: CompletableJob = Job()
    internal val parentHandle: p? = parent?.let { p(it) }

    /** Whether this job takes a child's failure as handled. */
    open fun E(cause: Throwable): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun V(handler: Function1<*, *>): Q {
        val registration = job.invokeOnCompletion { (handler as Function1<Any?, Any?>).invoke(it) }
        return Q { registration.dispose() }
    }

    fun a0(state: Any?): Any? = if (state is v) job.completeExceptionally(state.a) else job.complete()

    fun q0(): Boolean = job.complete()

    fun e(cause: CancellationException?) = job.cancel(cause)
}

class v(@JvmField val a: Throwable, handled: Boolean)

object z {
    @JvmField val b: CoroutineContext.Key<Job> = Job
}

/**
 * initParentJob and active are ignored: unlike AbstractCoroutine, this job never joins the
 * context's parent job.
 */
abstract class a(@JvmField val c: kotlin.coroutines.i, initParentJob: Boolean, active: Boolean) : k0(null) {
    /** Hands a failure that no parent took on; true when it was handled. */
    open fun S(cause: Throwable): Boolean = false
}

class p(@JvmField val parent: i0)

object p0 {
    @JvmField val b_3 = ParentHandleField()

    class ParentHandleField {
        fun get(job: Any?): Any? = (job as? k0)?.parentHandle
    }
}
