// Stand-in for room-paging's invalidation collector (short name g) over a paging source of the
// served paging-common: b.a_3.b reads whether the source is invalid, b.b() invalidates it.
package androidx.room.paging

import androidx.paging.PagingSource

class g<T : Any>(source: PagingSource<*, T>) {
    @JvmField val b = Source(source)

    class Source(private val source: PagingSource<*, *>) {
        val a_3: State get() = State(source.invalid)
        fun b() = source.invalidate()
    }

    class State(@JvmField val b: Boolean)
}
