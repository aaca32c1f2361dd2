@file:Suppress("UNCHECKED_CAST")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import viewmodels.Failed
import viewmodels.InputValidator
import viewmodels.Uploaded
import viewmodels.Uploading

/**
 * A flow lambda (collector, value) over the values [receiver] and [input] it captures; the code builds only
 * kind 4, viewmodels.ValidatedInput's upload: for each picked file path it emits Uploading, hands the path to
 * the input's upload, then emits Uploaded with the url it gives, or Failed.
 */
class b0(completion: Continuation<*>?, @JvmField val receiver: Any?, @JvmField val input: Any?, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? =
        suspend { upload(collector as FlowCollector<Any?>, value as String) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun upload(collector: FlowCollector<Any?>, path: String) {
        collector.emit(Uploading)
        val url = (input as InputValidator).launch(path)
        collector.emit(if (url != null) Uploaded(url) else Failed)
    }
}
