// Stand-in for Compose's restart scope (RecomposeScopeImpl, short name k0): callers hand it the
// lambda that replays their call. The stand-in composer recomposes from the root, so it keeps it.
package androidx.compose.runtime

class k0 {
    @JvmField var d: Function2<*, *, *>? = null
}
