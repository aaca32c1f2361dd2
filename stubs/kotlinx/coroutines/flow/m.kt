// Stand-in for kotlinx-coroutines' flow operators under the short name the code calls
// (kotlinx.coroutines.flow.m): u merges two flows, x maps each value to a flow and follows the latest,
// q is first(), c makes a MutableStateFlow (as q0) with its first value.
package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalCoroutinesApi

object m {
    @JvmStatic fun <T> c(value: T): q0<T> = q0.of(MutableStateFlow(value))

    @JvmStatic suspend fun <T> q(flow: Flow<T>): T = flow.first()

    @JvmStatic fun <T> u(first: Flow<T>, second: Flow<T>): Flow<T> = merge(first, second)

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic fun <T, R> x(upstream: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> = upstream.flatMapLatest(transform)
}
