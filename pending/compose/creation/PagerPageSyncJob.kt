package compose.creation

import androidx.compose.foundation.pager.d
import kotlinx.coroutines.flow.q0
import viewmodels.ValidatedInput

// Publishes whether the pager is on its first page.
class PagerPageSyncJob(
    val viewModel: ValidatedInput,
    val pagerState: d,
    continuation: kotlin.coroutines.c
) : kotlin.coroutines.jvm.internal.i(2, continuation), kotlin.jvm.functions.n {

    override fun n(o: Any?, o1: Any?): Any? {
        val job = p(o as kotlinx.coroutines.C, o1 as kotlin.coroutines.c) as PagerPageSyncJob
        val unit = kotlin.A.a
        job.v(unit)
        return unit
    }

    override fun p(o: Any?, c1: kotlin.coroutines.c): kotlin.coroutines.c {
        return PagerPageSyncJob(viewModel, pagerState, c1)
    }

    override fun v(o: Any?): Any? {
        com.meituan.privacy.a.G(o)
        val model = this.viewModel
        // True only when the pager's current page value is 0.
        val svipPrice: Boolean = (pagerState.t.value as Number).toInt() == 0
        val state: q0 = model.enabledState
        // Runs once per launch and writes the value without suspending. Later page changes are
        // picked up only if the job is launched again.
        state.n(null, svipPrice)
        return kotlin.A.a
    }
}
