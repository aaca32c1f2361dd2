// Stand-in for Compose's Updater under its long name: set(value, block) applies the value to the
// current node when it is new or changed, as d.W does.
package androidx.compose.runtime

class Updater<T>(private val composer: p) {
    fun <V> set(value: V, block: androidx.compose.ui.node.h) = d.W(composer, value, block)
}
