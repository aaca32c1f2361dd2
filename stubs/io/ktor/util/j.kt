// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// j is Attributes: a computes a value for a key once, f puts one.
package io.ktor.util

class j {
    private val values = HashMap<Any?, Any?>()

    fun a(key: Any?, block: Function0<*>): Any? = values.getOrPut(key) { block.invoke() }

    fun f(key: Any?, value: Any?) {
        values[key] = value
    }
}
