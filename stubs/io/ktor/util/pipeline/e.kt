// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// pipeline.e is PipelineContext: a_3 its context, b() its subject, e(subject) proceeds with a new one.
package io.ktor.util.pipeline

import kotlin.coroutines.Continuation

open class e(@JvmField val a_3: Any?, private var subject: Any?) {
    fun b(): Any? = subject

    /**
     * Unlike Ktor's proceedWith, this runs no later interceptors.
     */
    fun e(subject: Any?, continuation: Continuation<Any?>): Any? {
        this.subject = subject
        return subject
    }
}
