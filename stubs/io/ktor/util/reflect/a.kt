// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own interceptor code merged
// into an app lambda hub, which never runs here: the app's client is the served Ktor.
// reflect.a is TypeInfo: a its type, whose q tells whether a value is of it.
package io.ktor.util.reflect

import kotlin.reflect.KClass

class a(@JvmField val a: Type) {
    class Type(private val type: KClass<*>) {
        fun q(value: Any?): Boolean = type.isInstance(value)
    }
}
