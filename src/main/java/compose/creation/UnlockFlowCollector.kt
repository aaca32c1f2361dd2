/*
 * Collects the view model's uiState flow with an UploadEventCollector built from the 广告位未回填登录页
 * reporter and variant 0. label tracks progress: at 0 the body sets label to 1 and starts
 * collection, at 1 it only checks the resumed result, and any other value throws
 * IllegalStateException. If collect suspends, COROUTINE_SUSPENDED is returned; if collect returns
 * or the body is resumed, it throws E(0).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package compose.creation

import utils.StatisticsReporter
import viewmodels.ValidatedInput

internal class UnlockFlowCollector(
    val viewModel: ValidatedInput,
    val 广告位未回填登录页: StatisticsReporter,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        (create(o, o1 as kotlin.coroutines.Continuation<*>) as UnlockFlowCollector).invokeSuspend(Result.success(Unit))
        // When invokeSuspend returns normally, its result is ignored and COROUTINE_SUSPENDED is
        // always reported.
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }

    override fun create(o: Any?, c1: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return UnlockFlowCollector(viewModel, 广告位未回填登录页, c1 as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failed result is rethrown; a successful one falls through to the throw
            // at the end.
            o.getOrThrow()
        } else {
            o.getOrThrow()
            val model = this.viewModel
            val collector = UploadEventCollector(广告位未回填登录页, 0)
            // label is set before collect, so a later resume takes the state-1 branch instead of
            // starting a second collection.
            this.label = 1
            // Each uiState value goes to AsyncObjectTask with variant 0, which holds the reporter.
            // The lowered collect call, with this coroutine as its continuation.
            val collect = kotlinx.coroutines.flow.Flow<Any?>::collect as (Any?, Any?, Any?) -> Any?
            if (collect(model.uiState, collector, this) === suspended) {
                return suspended
            }
        }
        // The collection never completes normally.
        throw androidx.fragment.app.E(0)
    }
}
