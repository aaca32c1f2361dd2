// Type-only stand-in (with the members the lowered code calls) for a Ktor internal under the short
// name the shrinker gave it; the code that uses it is Ktor's own code merged into an app lambda hub
// (unnamed.SwitchedFunction1), which never runs here: the app's client is the served Ktor.
// r is HeadersBuilder (W0 appends a header, x1 builds them); i a ContentType, d its text.
package io.ktor.http

class r(size: Int) {
    private val values = ArrayList<Pair<String, String>>(size)

    /**
     * Unlike Ktor's HeadersBuilder, names here are not matched ignoring case.
     */
    fun W0(name: String, value: String) {
        values.add(name to value)
    }

    fun x1(): List<Pair<String, String>> = values.toList()
}

class i(@JvmField val d: String)
