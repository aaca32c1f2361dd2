// Stand-in for Compose's LazyListScope (short name h; long name LazyListScope) and LazyItemScope
// (short name d): the list's content registers its items here; the list then composes every item
// in order (the lists of this app are short, so all items are shown as views).
package androidx.compose.foundation.lazy

import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p

interface d {
    companion object : d
}

typealias LazyItemScope = d

interface LazyListScope {
    fun item(key: Any? = null, content: LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, itemContent: LazyItemScope.(Int) -> Unit)
}

class h : LazyListScope {
    /** Each item composes itself with the composer. */
    internal val items = ArrayList<(p) -> Unit>()

    override fun item(key: Any?, content: LazyItemScope.() -> Unit) {
        items.add { d.content() }
    }

    override fun items(count: Int, key: ((Int) -> Any)?, itemContent: LazyItemScope.(Int) -> Unit) {
        // key is ignored in this stub, so an item's state follows its position; Compose keeps it
        // with the item's key.
        for (i in 0 until count) items.add { d.itemContent(i) }
    }

    companion object {
        /** item(content). */
        @JvmStatic fun o(scope: h, content: a) {
            scope.items.add { c -> content.invoke(d, c, 0) }
        }

        /** items(count, key, itemContent) with defaults by mask. */
        @JvmStatic fun p(scope: h, count: Int, key: Function1<*, *>?, itemContent: a, mask: Int) {
            for (i in 0 until count) scope.items.add { c -> itemContent.invoke(d, i, c, 0) }
        }
    }
}

/** A lazy list's scroll state; the list shows every item, so a scroll only moves the first index. */
class LazyListState {
    var firstVisibleItemIndex = 0
        private set

    /** Whether a scroll runs now; the stand-in's list never scrolls. */
    val isScrollInProgress: Boolean get() = false

    /** requestScrollToItem(index, scrollOffset). */
    fun requestScrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
    }
}
