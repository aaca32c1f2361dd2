// Stand-ins for paging-common's Pager parts under the short names the view models build them by:
// M0 a PagingConfig, L0 the paging source factory, l0 the pager (its flow f).
// Each hands on to the served paging-common.
package androidx.paging

import kotlinx.coroutines.flow.Flow

/** A PagingConfig: [pageSize] a page, placeholders as [enablePlaceholders] says. */
class M0(pageSize: Int, prefetchDistance: Int, initialLoadSize: Int, enablePlaceholders: Boolean) {
    val config = PagingConfig(pageSize, prefetchDistance, enablePlaceholders, initialLoadSize)
}

/** The factory a pager asks for a fresh paging source on each refresh. */
class L0(val factory: () -> PagingSource<*, *>, continuation: Any?)

/** A pager over [source]'s paging sources; [f] is its flow of PagingData. */
class l0(source: L0, initialKey: Any?, config: M0, remoteMediator: Any?) {
    @Volatile private var current: PagingSource<*, *>? = null

    @Suppress("UNCHECKED_CAST")
    @JvmField val f: Flow<PagingData<Any>> =
        Pager(config.config, initialKey) { (source.factory() as PagingSource<Any, Any>).also { current = it } }.flow

    /** The pager's refresh events: [d].e(true) invalidates the current source, so pages load afresh. */
    @JvmField val d = Refresh()

    inner class Refresh {
        fun e(refresh: Boolean) {
            if (refresh) current?.invalidate()
        }
    }
}
