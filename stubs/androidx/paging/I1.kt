// Stand-in for the short-named exception (androidx.paging.I1) that ends a collecting loop early on
// purpose: a is the owner that threw it, so only that owner takes it as a normal finish.
package androidx.paging

import java.util.concurrent.CancellationException

class I1(@JvmField val a: Any?) : CancellationException("finished by its owner") {
    override fun fillInStackTrace(): Throwable = this
}
