// Stand-in for kotlinx-coroutines' flow operators under the short name the code calls
// (kotlinx.coroutines.flow.m): u merges two flows, x maps each value to a flow and follows the latest,
// q is first().
package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalCoroutinesApi

object m {
    @JvmStatic suspend fun <T> q(flow: Flow<T>): T = flow.first()

    @JvmStatic fun <T> u(first: Flow<T>, second: Flow<T>): Flow<T> = merge(first, second)

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic fun <T, R> x(upstream: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> = upstream.flatMapLatest(transform)
}
