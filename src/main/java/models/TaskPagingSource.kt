/*
 * Turns pages of a Room query on the tasks table into Task objects for the Paging library.
 * LimitOffsetPagingSource runs the source query one window at a time and calls convertRows with
 * each window's query. convertRows maps every row into a Task by column name. getRefreshKey picks
 * the offset that a reload starts from.
 */
package models

import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

/**
 * The query, database and table names go to LimitOffsetPagingSource, which watches those tables
 * and builds each page's limited query.
 */
internal class TaskPagingSource(
    sourceQuery: RoomRawQuery,
    val dao: TaskRepository,
    db: RoomDatabase,
    tables: Array<String>
) : LimitOffsetPagingSource<Task>(sourceQuery, db, *tables) {

    /**
     * Runs as a read-only operation outside a transaction on dao.db. The rows come back in the
     * order the query gives them.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Task> =
        performSuspending(dao.db, true, false) { connection ->
            val statement = connection.prepare(limitOffsetQuery.sql)
            try {
                // Binds the source query's arguments before the first step. Any parameter left
                // unbound would read as NULL in SQLite.
                limitOffsetQuery.getBindingFunction().invoke(statement)
                // Column positions are looked up by name once, before the row loop. A query whose
                // result lacks any of these columns throws here, before any row is read.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val workflowIdIndex = getColumnIndexOrThrow(statement, "workflowId")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val imageIndex = getColumnIndexOrThrow(statement, "image")
                val videoIndex = getColumnIndexOrThrow(statement, "video")
                val posterIndex = getColumnIndexOrThrow(statement, "poster")
                val markIndex = getColumnIndexOrThrow(statement, "mark")
                val progressIndex = getColumnIndexOrThrow(statement, "progress")
                val typeIndex = getColumnIndexOrThrow(statement, "type")
                val errorIndex = getColumnIndexOrThrow(statement, "error")
                val placeholderIndex = getColumnIndexOrThrow(statement, "placeholder")
                val userIdIndex = getColumnIndexOrThrow(statement, "userId")
                val preTopicIdIndex = getColumnIndexOrThrow(statement, "preTopicId")
                val haveGalleryIndex = getColumnIndexOrThrow(statement, "haveGallery")
                val creatorAvatarIndex = getColumnIndexOrThrow(statement, "creatorAvatar")
                val creatorNameIndex = getColumnIndexOrThrow(statement, "creatorName")
                val likeCountIndex = getColumnIndexOrThrow(statement, "likeCount")
                val isILikedIndex = getColumnIndexOrThrow(statement, "isILiked")
                val tasks = ArrayList<Task>()
                // Each step reads one row. Nullable columns are checked with isNull first, while
                // status, haveGallery, creatorAvatar, creatorName, likeCount and isILiked are read
                // directly. isILiked becomes true for any nonzero integer, so 2 maps to true and 0
                // to false.
                while (statement.step()) {
                    tasks.add(
                        Task(
                            statement.getLong(idIndex),
                            if (statement.isNull(workflowIdIndex)) null else statement.getLong(workflowIdIndex),
                            statement.getText(statusIndex),
                            if (statement.isNull(imageIndex)) null else statement.getText(imageIndex),
                            if (statement.isNull(videoIndex)) null else statement.getText(videoIndex),
                            if (statement.isNull(posterIndex)) null else statement.getText(posterIndex),
                            if (statement.isNull(markIndex)) null else statement.getText(markIndex),
                            if (statement.isNull(progressIndex)) null else statement.getText(progressIndex),
                            if (statement.isNull(typeIndex)) null else statement.getText(typeIndex),
                            if (statement.isNull(errorIndex)) null else statement.getText(errorIndex),
                            if (statement.isNull(placeholderIndex)) null else statement.getText(placeholderIndex),
                            if (statement.isNull(userIdIndex)) null else statement.getLong(userIdIndex),
                            if (statement.isNull(preTopicIdIndex)) null else statement.getText(preTopicIdIndex),
                            statement.getLong(haveGalleryIndex).toInt(),
                            statement.getText(creatorAvatarIndex),
                            statement.getText(creatorNameIndex),
                            statement.getLong(likeCountIndex),
                            statement.getLong(isILikedIndex).toInt() != 0
                        )
                    )
                }
                tasks
            } finally {
                // The statement is closed even when a column lookup or a row read throws.
                statement.close()
            }
        }

    /**
     * The key is a row offset chosen so the reloaded window sits around the anchor. With anchor 25
     * and initialLoadSize 30 it is 10, and 30 rows from 10 cover rows 10 to 39. With anchor 5 the
     * result -10 is clamped to 0. With no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, Task>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            maxOf(0, anchorPosition - (state.config.initialLoadSize / 2))
        }
    }

}
