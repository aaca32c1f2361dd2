/*
 * Coroutine body that builds a flow from a PagerStateGetter over pagerState, passes it through m,
 * and collects it with a ValueCollector that holds onSettledPageChange. It has two states. Label 0
 * builds the flow and starts collecting, and label 1 is the resume after collection, which only
 * returns Unit. Any other label throws IllegalStateException. n creates a new instance through p
 * for every start, so label is never shared between launches.
 */
package compose.gallery

import androidx.compose.foundation.pager.d

/**
 * Forwards distinct pager values, observed through a snapshot flow, to [onSettledPageChange].
 */
class PagerStateCollector(
    val pagerState: d,
    val onSettledPageChange: utils.PageCallback,
    completion: kotlin.coroutines.c?,
) : kotlin.coroutines.jvm.internal.i(2, completion), kotlin.jvm.functions.n {
    var label: Int = 0

    override fun n(scope: Any?, continuation: Any?): Any? {
        return (p(scope as kotlinx.coroutines.C, continuation as kotlin.coroutines.c) as PagerStateCollector)
            .v(Unit)
    }

    override fun p(value: Any?, completion: kotlin.coroutines.c): kotlin.coroutines.c {
        return PagerStateCollector(pagerState, onSettledPageChange, completion)
    }

    override fun v(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.meituan.privacy.a.G(result)
        } else {
            com.meituan.privacy.a.G(result)
            val flowOfSettledPage = kotlinx.coroutines.flow.m.m(
                androidx.compose.runtime.d.X(compose.PagerStateGetter(pagerState, 2))
            )
            val collector = compose.creation.ValueCollector(onSettledPageChange, 1)
            // label becomes 1 before collecting, so a collection that suspends resumes into the
            // state 1 branch instead of building and collecting a second flow.
            label = 1
            if (flowOfSettledPage.b(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
