// Stand-in for Compose's Composer.Empty marker (short name l.a, of the type U as the callers type
// it): what an unfilled slot reads.
package androidx.compose.runtime

object l {
    @JvmField val a: U = U.empty()
}
