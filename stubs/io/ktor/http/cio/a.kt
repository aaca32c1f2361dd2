// Stand-in for kotlinx.coroutines' CoroutineScope under the short name the code calls it by
// (io.ktor.http.cio.a); it hands on to the served kotlinx-coroutines.
package io.ktor.http.cio

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface a : CoroutineScope {
    companion object {
        /** A scope on the given context. */
        fun of(context: CoroutineContext): a = object : a {
            override val coroutineContext = context
        }
    }
}
