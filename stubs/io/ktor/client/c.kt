// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// c is HttpClient: h its receive pipeline, i its attributes, k its config, d_3 its context.
package io.ktor.client

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class c(@JvmField val d_3: Context) {
    @JvmField val h = Pipeline()
    @JvmField val i = io.ktor.util.j()
    @JvmField val k = Config()

    /** The receive pipeline: a runs it on a subject and a response, giving the response back. */
    class Pipeline {
        fun a(subject: Any?, context: Any?, continuation: Continuation<Any?>): Any? = context
    }

    /** The client's config: b the plugins' configuration blocks by key. */
    class Config {
        @JvmField val b = HashMap<Any?, Any?>()
    }

    /** The client's coroutine context: k reads an element. */
    class Context(private val context: CoroutineContext) {
        fun k(key: CoroutineContext.Key<*>): Any? = context[key]
    }
}
