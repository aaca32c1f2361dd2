// Stand-in for Compose's remembered coroutine scope holder (short name y): the scope of a
// composition, cancelled when its slot is forgotten.
package androidx.compose.runtime

import kotlinx.coroutines.cancel

class y(@JvmField val a: io.ktor.http.cio.a) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = a.cancel()
}
