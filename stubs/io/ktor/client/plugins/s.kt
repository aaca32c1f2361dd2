// Type-only stand-in (with the members the lowered code calls) for a Ktor client internal under the
// short name the shrinker gave it; the code that uses it is Ktor's own plugin code merged into an
// app lambda hub (unnamed.SwitchFunction1), which never runs here: the app's client is the served Ktor.
// s is HttpCallValidator's config: a its response validators, b its exception handlers, c
// whether a non-2xx response throws; b0 wraps an exception handler, i is a validator of a kind;
// f the default-request config; C.a the key of the installed plugins.
package io.ktor.client.plugins

class s {
    @JvmField val a = ArrayList<Any?>()
    @JvmField val b = ArrayList<Any?>()
    @JvmField var c = true
}

class b0(@JvmField val handler: Any?)

class i(@JvmField val kind: Int, @JvmField val continuation: Any?)

class f

object C {
    @JvmField val a = Any()
}
