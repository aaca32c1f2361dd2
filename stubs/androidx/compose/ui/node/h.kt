// Stand-in for Compose's node updater block type (short name h): applied to the current node with
// a value (composer.b).
package androidx.compose.ui.node

interface h : Function2<Any?, Any?, Unit>

internal fun updater(block: (Any?, Any?) -> Unit): h = object : h {
    override fun invoke(node: Any?, value: Any?) = block(node, value)
}
