// Stand-in for Compose's snapshot mutation policies (short name U); f is structural equality.
package androidx.compose.runtime

open class U private constructor(private val same: (Any?, Any?) -> Boolean) {
    fun equivalent(a: Any?, b: Any?) = same(a, b)

    companion object {
        @JvmField val f = U { a, b -> a == b }

        /** The Empty marker's own value (l.a). */
        internal fun empty() = object : U({ a, b -> a === b }) {}
    }
}
