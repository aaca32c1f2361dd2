// Stand-in for kotlinx-coroutines' Flow.catch under the short name the code writes
// (kotlinx.coroutines.flow.p): the handler is a suspend (FlowCollector, Throwable) lambda; hands on to the served catch.
package kotlinx.coroutines.flow

@Suppress("UNCHECKED_CAST")
fun <T> p(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)
