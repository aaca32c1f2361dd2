package compose.creation

import utils.StatisticsReporter
import viewmodels.ValidatedInput

class UnlockFlowCollector(
    val viewModel: ValidatedInput,
    val 广告位未回填登录页: StatisticsReporter,
    continuation: kotlin.coroutines.c
) : kotlin.coroutines.jvm.internal.i(2, continuation), kotlin.jvm.functions.n {
    var label: Int = 0

    /**
     * Creates a fresh instance for each launch, so label always starts at 0.
     */
    override fun n(o: Any?, o1: Any?): Any? {
        (p(o as kotlinx.coroutines.C, o1 as kotlin.coroutines.c) as UnlockFlowCollector).v(kotlin.A.a)
        // Returns COROUTINE_SUSPENDED even if the body finished without suspending.
        return kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED
    }

    override fun p(o: Any?, c1: kotlin.coroutines.c): kotlin.coroutines.c {
        return UnlockFlowCollector(viewModel, 广告位未回填登录页, c1)
    }

    /**
     * Label 0 starts collecting. Label 1 resumes after the collect call has suspended.
     */
    override fun v(o: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows if the resumed result carries a failure.
            com.meituan.privacy.a.G(o)
        } else {
            com.meituan.privacy.a.G(o)
            val model = this.viewModel
            val collector = UploadEventCollector(广告位未回填登录页, 0)
            // The label is set before collect is called, so a later resume enters the label 1
            // branch.
            this.label = 1
            // Each uiState value goes to AsyncObjectTask with variant 0, which holds the reporter.
            if (model.uiState.a.b(collector, this) === suspended) {
                return suspended
            }
        }
        // The collection never completes normally.
        throw androidx.fragment.app.E(0)
    }
}
