// Type-only stand-in (with the members the lowered code calls) for a Ktor internal under the short
// name the shrinker gave it; the code that uses it is Ktor's own code merged into an app lambda hub
// (unnamed.SwitchedFunction1), which never runs here: the app's client is the served Ktor.
// forms.a is FormBuilder (a its parts; a.a appends a text field), e an input provider of a block,
// d a form part of a name, a value and headers.
package io.ktor.client.request.forms

class a {
    @JvmField val a = ArrayList<Any?>()

    companion object {
        @JvmStatic fun a(form: a, key: String, value: String) {
            form.a.add(d(key, value, io.ktor.http.r(0).x1()))
        }
    }
}

class e(@JvmField val block: Function0<*>)

class d(@JvmField val key: String, @JvmField val value: Any?, @JvmField val headers: Any?)
