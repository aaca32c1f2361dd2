// Stand-in for Compose's Composer.Empty marker (short name l.a): what an unfilled slot reads.
package androidx.compose.runtime

object l {
    @JvmField val a: Any = object : Any() {
        override fun toString() = "Empty"
    }
}
