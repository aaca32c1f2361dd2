package models

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Writes tasks into the tasks table, one column a Task property; a task already cached is replaced. */
class TaskInsertAdapter {
    fun insert(connection: SQLiteConnection, tasks: List<Task>) {
        // INSERT OR REPLACE replaces a row whose id is already there. The column order must match
        // the indexes bound below.
        connection.prepare("INSERT OR REPLACE INTO `tasks` (`id`,`workflowId`,`status`,`image`,`video`,`poster`,`mark`,`progress`,`type`,`error`,`placeholder`,`userId`,`preTopicId`,`haveGallery`,`creatorAvatar`,`creatorName`,`likeCount`,`isILiked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)").use { statement ->
            for (task in tasks) {
                // Every index is bound for every task, so no value carries over from the task
                // before.
                bind(statement, task)
                statement.step()
                // Reset lets the one prepared statement be used again for the next task.
                statement.reset()
            }
        }
    }

    private fun bind(statement: SQLiteStatement, task: Task) {
        val texts = listOf(task.image, task.video, task.poster, task.mark, task.progress, task.type, task.error, task.placeholder)
        statement.bindLong(1, task.id)
        task.workflowId?.let { statement.bindLong(2, it) } ?: statement.bindNull(2)
        statement.bindText(3, task.status)
        // The texts take indexes 4 to 11 in list order, image at 4 and placeholder at 11; a null
        // binds NULL.
        texts.forEachIndexed { i, text -> text?.let { statement.bindText(4 + i, it) } ?: statement.bindNull(4 + i) }
        task.userId?.let { statement.bindLong(12, it) } ?: statement.bindNull(12)
        task.preTopicId?.let { statement.bindText(13, it) } ?: statement.bindNull(13)
        statement.bindLong(14, task.haveGallery.toLong())
        statement.bindText(15, task.creatorAvatar)
        statement.bindText(16, task.creatorName)
        statement.bindLong(17, task.likeCount)
        // Stored in the isILiked column, under its wire name.
        statement.bindBoolean(18, task.isLiked)
    }
}
