// Stand-in for kotlinx-coroutines' flow operators under the short name the code calls
// (kotlinx.coroutines.flow.m): u merges two flows, x maps each value to a flow and follows the latest,
// q is first(), b makes a MutableSharedFlow, v shareIn, w stateIn, g buffer, m distinctUntilChanged, n distinctUntilChanged by an equivalence, x with a (collector, value)
// transform transformLatest, and o emitAll called with the caller's continuation
// (COROUTINE_SUSPENDED when it suspends).
package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * b drops onBufferOverflow, so its flow always suspends emitters on overflow, whatever strategy
 * the caller asked for.
 */
object m {
    /** MutableSharedFlow(replay) (MutableSharedFlow${'$'}default with the default-argument mask: bit 1 leaves replay at 0). */
    @JvmStatic fun <T> b(replay: Int, mask: Int, onBufferOverflow: Any?): MutableSharedFlow<T> = MutableSharedFlow(if (mask and 1 != 0) 0 else replay)

    @JvmStatic suspend fun <T> q(flow: Flow<T>): T = flow.first()

    @JvmStatic fun <T> u(first: Flow<T>, second: Flow<T>): Flow<T> = merge(first, second)

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic fun <T, R> x(upstream: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> = upstream.flatMapLatest(transform)

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic fun <T, R> x(upstream: Flow<T>, transform: suspend (FlowCollector<R>, T) -> Unit): Flow<R> =
        upstream.transformLatest { transform(this, it) }

    /**
     * shareIn(scope, started, replay) with the replay the shrinker left out taken as 1: [upstream] shared in
     * [scope], started as [started] says; a later subscriber gets the latest value (its one caller,
     * ValidatedInput's upload state, is read after the upload by the form's submit).
     */
    @JvmStatic fun <T> v(upstream: Flow<T>, scope: CoroutineScope, started: SharingStarted): SharedFlow<T> = upstream.shareIn(scope, started, 1)

    @JvmStatic fun <T> w(upstream: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        upstream.stateIn(scope, started, initialValue)

    @JvmStatic fun <T> g(upstream: Flow<T>, capacity: Int): Flow<T> = upstream.buffer(capacity)

    /** distinctUntilChanged(). */
    @JvmStatic fun <T> m(upstream: Flow<T>): Flow<T> = upstream.distinctUntilChanged()

    @JvmStatic fun <T> n(upstream: Flow<T>, areEquivalent: (T, T) -> Boolean): Flow<T> = upstream.distinctUntilChanged(areEquivalent)

    @JvmStatic fun o(completion: Continuation<Any?>, upstream: Flow<Any?>, collector: FlowCollector<Any?>): Any? =
        (suspend { collector.emitAll(upstream) }).startCoroutineUninterceptedOrReturn(completion)
}
