// Stand-in under the short name the code writes (androidx.room.paging.h) for the compiler's bound
// suspend-function reference that compose.MinePageContent makes (kind 1): MineViewModel's like
// toggle (toggleLikeWork(id, liked), the view model's loadWorks), called with the work's id, the
// flag and the caller's continuation.
package androidx.room.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class h(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.o {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: Any?, liked: Any?, continuation: Any?): Any? =
        suspend { (boundReceiver as viewmodels.MineViewModel).loadWorks(id as String, liked as Boolean) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<Unit>>)

    /** The three-argument call under the short name the mine page's like action (compose.TaskActionLambda) makes. */
    override fun g(id: Any?, liked: Any?, continuation: Any?): Any? = invoke(id, liked, continuation)
}
