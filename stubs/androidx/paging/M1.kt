// Stand-in for the short-named suspend block (androidx.paging.M1) that the retrying runner hands
// to kotlinx.coroutines.E.i: it calls block up to attempts times, until one call returns without
// an error, then ends the run by throwing I1 for its owner; after the last failed attempt its
// error is thrown.
package androidx.paging

import kotlin.coroutines.Continuation

class M1(
    private val owner: Any?,
    private val attempts: Int,
    private val block: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        var attempt = 0
        while (true) {
            attempt++
            try {
                block.invoke(continuation)
            } catch (e: Exception) {
                if (e is I1 || attempt >= attempts) {
                    throw e
                }
                continue
            }
            throw I1(owner)
        }
    }
}
