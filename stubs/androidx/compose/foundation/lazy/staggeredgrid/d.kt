// Stand-in for Compose's staggered grid: d is the grid scope its content fills (o adds an item,
// p adds count items, a its intervals), c an interval (key, content type, span, item content), y the grid state, A the fixed column count (StaggeredGridCells.Fixed).
// The grid composes every item in order, in rows of the column count.
package androidx.compose.foundation.lazy.staggeredgrid

import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p

class d {
    internal val items = ArrayList<(p) -> Unit>()

    /** The scope's intervals (a adds size items of one interval). */
    @JvmField val a = Intervals()

    /** items(count) { index -> } under its long name: count items, each composing its content. */
    fun items(count: Int, key: ((Int) -> Any)? = null, itemContent: f.(Int) -> Unit) {
        // key is ignored in this stub, so an item's state follows its position; Compose keeps it
        // with the item's key.
        for (i in 0 until count) items.add { f.itemContent(i) }
    }

    inner class Intervals {
        fun a(size: Int, interval: c) {
            for (i in 0 until size) items.add { composer -> interval.item.invoke(f, i, composer, 0) }
        }
    }

    companion object {
        /** item(content). */
        @JvmStatic fun o(scope: d, content: a) {
            scope.items.add { c -> content.invoke(f, c, 0) }
        }

        /** items(count, key, itemContent) with defaults by mask. */
        @JvmStatic fun p(scope: d, count: Int, key: Function1<*, *>?, itemContent: a, mask: Int) {
            for (i in 0 until count) scope.items.add { c -> itemContent.invoke(f, i, c, 0) }
        }
    }
}

/** An interval of items: its key and content type of an index, its span, its item content. */
class c(@JvmField val key: Function1<*, *>?, @JvmField val type: Function1<*, *>?, @JvmField val span: Any?, @JvmField val item: a) {
    /** The span as its holder (when one was given). */
    @JvmField val c: androidx.collection.H? = span as? androidx.collection.H
}

/** StaggeredGridItemSpan: a is the full-line span. */
class B {
    companion object {
        @JvmField val a = B()
    }
}

/** The receiver of an item's content (short name f; long name LazyStaggeredGridItemScope). */
interface f {
    companion object : f
}

typealias LazyStaggeredGridItemScope = f

/**
 * The grid's scroll state; the grid shows every item, so scrolling only moves the first index: a
 * scroll delta moves nothing, it can scroll back while the first index is past 0, never forward.
 */
class y() : androidx.compose.foundation.gestures.E0 by androidx.compose.foundation.gestures.t({ _: Float -> 0f }) {
    /** LazyStaggeredGridState(firstVisibleItemIndex, offset). */
    constructor(index: Int, offset: Int) : this() {
        firstVisibleItemIndex = index
        a_3.e.j(index)
        a_3.f.j(offset)
    }

    override fun b(): Boolean = a_3.e.i() > 0

    override fun d(): Boolean = false

    @JvmField var firstVisibleItemIndex = 0

    /** The scroll position (a_3): e is the first visible index, f its offset, as Compose state. */
    @JvmField val a_3 = ScrollPosition()

    class ScrollPosition {
        @JvmField val e = androidx.compose.runtime.ParcelableSnapshotMutableIntState(0)
        @JvmField val f = androidx.compose.runtime.ParcelableSnapshotMutableIntState(0)
    }

    /** scrollToItem(index). */
    suspend fun i(index: Int) = i(this, index)

    suspend fun scrollToItem(index: Int) = i(this, index)

    companion object {
        /** The state's Saver (u_2): the first visible index and its offset. */
        @JvmField val u_2 = com.meituan.android.yoda.callbacks.e(
            { _: Any?, state: Any? -> (state as y).let { listOf(it.a_3.e.i(), it.a_3.f.i()) } },
            { saved: Any? ->
                val values = saved as List<*>
                y().also {
                    it.firstVisibleItemIndex = values[0] as Int
                    it.a_3.e.j(values[0] as Int)
                    it.a_3.f.j(values[1] as Int)
                }
            },
        )

        /** The Saver under its long name. */
        val Saver get() = u_2

        /** scrollToItem(state, index). */
        @JvmStatic suspend fun i(state: y, index: Int) {
            state.firstVisibleItemIndex = index
            state.a_3.e.j(index)
            state.a_3.f.j(0)
        }
    }
}

typealias LazyStaggeredGridState = y

/** A fixed number of columns. */
class A(@JvmField val count: Int)

/** StaggeredGridCells under its long name: Fixed(count) is the short-named [A]. */
object StaggeredGridCells {
    fun Fixed(count: Int): A = A(count)
}

/** LazyStaggeredGridScope under its long name: the short-named scope [d]. */
typealias LazyStaggeredGridScope = d


/**
 * LazyVerticalStaggeredGrid under its long name: the content fills the scope, and the grid shows
 * its items as the short-named grid (com.xiaomi.mipush.sdk.t.b) does.
 */
fun LazyVerticalStaggeredGrid(
    columns: A,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    state: y = y(),
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(),
    verticalItemSpacing: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(0f),
    horizontalArrangement: androidx.compose.foundation.layout.k = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(0f)),
    content: d.() -> Unit,
) = com.xiaomi.mipush.sdk.t.b(columns, modifier, state, contentPadding, verticalItemSpacing.value, horizontalArrangement, null, true,
    { scope: d -> scope.content() }, androidx.compose.runtime.currentComposer(), 0, 0)
