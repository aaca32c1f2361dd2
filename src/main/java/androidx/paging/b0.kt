@file:Suppress("UNCHECKED_CAST")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import viewmodels.PagingFlowProvider
import viewmodels.UploadLauncher

/**
 * A flow lambda (collector, value) over the values [receiver] and [input] it captures; the code builds only
 * kind 4, viewmodels.ValidatedInput's upload: for each picked file path it emits what the flow of
 * viewmodels.PagingFlowProvider (ResultEmitLambda) emits: Uploading, then Uploaded with the url the upload gives, or Failed;
 * and again on each of the input's events (the form's submit prompts every input to upload, TaskUploadCollector), the
 * latest upload only.
 */
class b0(completion: Continuation<*>?, @JvmField val receiver: Any?, @JvmField val input: Any?, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? =
        suspend { upload(collector as FlowCollector<Any?>, value as String) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private suspend fun upload(collector: FlowCollector<Any?>, path: String) {
        val prompts = kotlinx.coroutines.flow.merge(kotlinx.coroutines.flow.flowOf(Unit), (receiver as viewmodels.ValidatedInput).events)
        collector.emitAll(prompts.flatMapLatest {
            (PagingFlowProvider(input as UploadLauncher, path, null) as suspend (Any?) -> Any?).invoke(null) as Flow<Any?>
        })
    }
}
