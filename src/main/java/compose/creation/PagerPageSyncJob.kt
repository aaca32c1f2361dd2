/*
 * Reads the pager's current index through i() and writes true to the view model's enabledState
 * when it is 0, false otherwise. invoke builds a fresh instance with create and runs invokeSuspend
 * once, synchronously, returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package compose.creation

import androidx.compose.foundation.pager.d
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodels.ValidatedInput

// Publishes whether the pager is on its first page.
internal class PagerPageSyncJob(
    val viewModel: ValidatedInput,
    val pagerState: d,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val job = create(o, o1 as kotlin.coroutines.Continuation<*>) as PagerPageSyncJob
        val unit = Unit
        job.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun create(o: Any?, c1: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return PagerPageSyncJob(viewModel, pagerState, c1 as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        // A failed result is rethrown here, before any state is written.
        o.getOrThrow()
        val model = this.viewModel
        // For example, i() returning 0 stores true and 2 stores false.
        val svipPrice: Boolean = pagerState.i() == 0
        val state: MutableStateFlow<Any?> = model.enabledState as MutableStateFlow<Any?>
        state.value = svipPrice
        return Unit
    }
}
