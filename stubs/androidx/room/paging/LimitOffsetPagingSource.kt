// Stand-in for room-paging's LimitOffsetPagingSource (Room is not served): pages of a query by
// LIMIT and OFFSET, counting its rows first; invalid once its tables are written to.
package androidx.room.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending

abstract class LimitOffsetPagingSource<T : Any>(private val sourceQuery: RoomRawQuery, private val db: RoomDatabase, vararg tables: String) :
    PagingSource<Int, T>() {
    init {
        val remove = db.invalidationTracker.addObserver(tables.toSet()) { invalidate() }
        registerInvalidatedCallback { remove() }
    }

    // The source query's own parameters come first; LIMIT and OFFSET follow them.
    private val argumentCount = sourceQuery.sql.count { it == '?' }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val itemCount = performSuspending(db, true, false) { connection ->
            connection.prepare("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )").use {
                sourceQuery.getBindingFunction().invoke(it)
                it.step()
                it.getLong(0).toInt()
            }
        }
        val key = params.key ?: 0
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val pageQuery = RoomRawQuery("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?") {
            sourceQuery.getBindingFunction().invoke(it)
            it.bindLong(argumentCount + 1, limit.toLong())
            it.bindLong(argumentCount + 2, offset.toLong())
        }
        val rows = convertRows(pageQuery, itemCount)
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset <= 0) null else offset,
            nextKey = if (offset + rows.size >= itemCount) null else offset + rows.size,
            itemsBefore = offset,
            itemsAfter = maxOf(0, itemCount - offset - rows.size),
        )
    }

    protected abstract suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<T>
}
