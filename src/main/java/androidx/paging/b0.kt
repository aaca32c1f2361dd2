@file:Suppress("UNCHECKED_CAST")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import viewmodels.PagingFlowProvider
import viewmodels.UploadLauncher

/**
 * A flow lambda (collector, value) over the values [receiver] and [input] it captures; the code builds only
 * kind 4, viewmodels.ValidatedInput's upload: for each picked file path it emits what the flow of
 * viewmodels.PagingFlowProvider (ResultEmitLambda) emits: Uploading, then Uploaded with the url the upload gives, or Failed.
 */
class b0(completion: Continuation<*>?, @JvmField val receiver: Any?, @JvmField val input: Any?, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * upload runs as a suspend block on the caller's continuation. The call returns the suspension
     * marker if upload suspends, and otherwise its result.
     */
    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? =
        suspend { upload(collector as FlowCollector<Any?>, value as String) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun upload(collector: FlowCollector<Any?>, path: String) {
        // The provider is called as a suspend lambda with null, and it gives back the status flow
        // for this path.
        val flow = (PagingFlowProvider(input as UploadLauncher, path, null) as suspend (Any?) -> Any?).invoke(null)
        // emitAll forwards every status in order and returns only when the upload flow completes.
        collector.emitAll(flow as Flow<Any?>)
    }
}
