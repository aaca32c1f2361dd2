// Stand-in for Modifier.semantics (short name k): a is the modifier unchanged (views carry their own).
package androidx.compose.ui.semantics

object k {
    @JvmStatic fun a(modifier: androidx.compose.ui.q, mergeDescendants: Boolean, properties: Any?): androidx.compose.ui.q = modifier
}
