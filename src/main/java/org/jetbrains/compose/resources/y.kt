package org.jetbrains.compose.resources

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that runs [f] with [g] inside a coroutine scope and returns its result.
 */
class y(
    val f: suspend (r) -> Any?,
    val g: r
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is ignored; the result is whatever f returns for the captured g.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? {
        return f(g)
    }
}
