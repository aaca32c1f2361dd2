// Stand-in for kotlinx.coroutines' CoroutineScope under the short name the code calls it by
// (kotlinx.coroutines.C); it hands on to the served kotlinx-coroutines.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

interface C : CoroutineScope {
    companion object {
        /** A scope on the given context. */
        fun of(context: CoroutineContext): C = object : C {
            override val coroutineContext = context
        }
    }
}
