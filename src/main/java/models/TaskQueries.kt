/*
 * A single function object runs six fixed SQL statements against the tasks table: two deletes, two
 * reads by user, a read by id and a lowest-id lookup. The kind value picks the statement. For
 * kinds 0 to 5 the input must be a SQLiteConnection, and the statement is prepared, bound, run and
 * closed here. Any other kind only binds the argument to an already prepared statement that the
 * caller keeps. The result type depends on kind: Unit, a Task list, an id list, a single Task, or
 * a Long, where some of these can be null.
 */
package models

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Runs one of the task statements, chosen by [kind], with [argument] bound to its only parameter.
 */
class TaskQueries(
  val argument: Long,
  val kind: Int,
) : (Any?) -> Any? {
  /**
   * kind is checked only by this when, so any value other than 0 to 5, including negatives, takes
   * the statement-binding branch. An input of the wrong type for the chosen branch throws
   * ClassCastException.
   */
  override fun invoke(input: Any?): Any? = when (kind) {
    0 -> {
      val connection = input as SQLiteConnection
      // Deletes the row whose id equals the argument. One step runs the delete, and the branch
      // returns Unit however many rows were removed.
      val statement = connection.prepare("DELETE FROM tasks WHERE id = ?")
      try {
        statement.bindLong(1, argument)
        statement.step()
      } finally {
        statement.close()
      }
      Unit
    }
    1 -> {
      val connection = input as SQLiteConnection
      // Returns every task of the user whose status is one of these five. Rows with any other
      // status, or a NULL userId, are left out, and no match gives an empty list.
      val statement = connection.prepare(
          "SELECT * FROM tasks WHERE userId = ? AND status in ('NOT_START', 'SUBMITTED', 'IN_PROGRESS', 'INPUT_AUDIT', 'OUTPUT_AUDIT')")
      try {
        statement.bindLong(1, argument)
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
        while (statement.step()) {
          // Each row is mapped the same way as in TaskPagingSource. isILiked is true for any
          // nonzero value.
          val id = statement.getLong(idIndex)
          val workflowId = if (statement.isNull(workflowIdIndex)) null else statement.getLong(workflowIdIndex)
          val status = statement.getText(statusIndex)
          val image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
          val video = if (statement.isNull(videoIndex)) null else statement.getText(videoIndex)
          val poster = if (statement.isNull(posterIndex)) null else statement.getText(posterIndex)
          val mark = if (statement.isNull(markIndex)) null else statement.getText(markIndex)
          val progress = if (statement.isNull(progressIndex)) null else statement.getText(progressIndex)
          val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
          val error = if (statement.isNull(errorIndex)) null else statement.getText(errorIndex)
          val placeholder = if (statement.isNull(placeholderIndex)) null else statement.getText(placeholderIndex)
          val userId = if (statement.isNull(userIdIndex)) null else statement.getLong(userIdIndex)
          val preTopicId = if (statement.isNull(preTopicIdIndex)) null else statement.getText(preTopicIdIndex)
          val haveGallery = statement.getLong(haveGalleryIndex).toInt()
          val creatorAvatar = statement.getText(creatorAvatarIndex)
          val creatorName = statement.getText(creatorNameIndex)
          val likeCount = statement.getLong(likeCountIndex)
          val isILiked = statement.getLong(isILikedIndex).toInt() != 0
          tasks.add(Task(id, workflowId, status, image, video, poster, mark, progress, type, error,
              placeholder, userId, preTopicId, haveGallery, creatorAvatar, creatorName, likeCount,
              isILiked))
        }
        tasks
      } finally {
        statement.close()
      }
    }
    2 -> {
      val connection = input as SQLiteConnection
      // Selects only the id column, so each value is read from column 0 without a name lookup. It
      // filters on the same five statuses as kind 1.
      val statement = connection.prepare(
          "SELECT id FROM tasks WHERE userId = ? AND status in ('NOT_START', 'SUBMITTED', 'IN_PROGRESS', 'INPUT_AUDIT', 'OUTPUT_AUDIT')")
      try {
        statement.bindLong(1, argument)
        val ids = ArrayList<Long>()
        while (statement.step()) {
          ids.add(statement.getLong(0))
        }
        ids
      } finally {
        statement.close()
      }
    }
    3 -> {
      val connection = input as SQLiteConnection
      // Only the first row is read. If no task has that id, the result is null.
      val statement = connection.prepare("SELECT * FROM tasks WHERE id = ?")
      try {
        statement.bindLong(1, argument)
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
        if (statement.step()) {
          val id = statement.getLong(idIndex)
          val workflowId = if (statement.isNull(workflowIdIndex)) null else statement.getLong(workflowIdIndex)
          val status = statement.getText(statusIndex)
          val image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex)
          val video = if (statement.isNull(videoIndex)) null else statement.getText(videoIndex)
          val poster = if (statement.isNull(posterIndex)) null else statement.getText(posterIndex)
          val mark = if (statement.isNull(markIndex)) null else statement.getText(markIndex)
          val progress = if (statement.isNull(progressIndex)) null else statement.getText(progressIndex)
          val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
          val error = if (statement.isNull(errorIndex)) null else statement.getText(errorIndex)
          val placeholder = if (statement.isNull(placeholderIndex)) null else statement.getText(placeholderIndex)
          val userId = if (statement.isNull(userIdIndex)) null else statement.getLong(userIdIndex)
          val preTopicId = if (statement.isNull(preTopicIdIndex)) null else statement.getText(preTopicIdIndex)
          val haveGallery = statement.getLong(haveGalleryIndex).toInt()
          val creatorAvatar = statement.getText(creatorAvatarIndex)
          val creatorName = statement.getText(creatorNameIndex)
          val likeCount = statement.getLong(likeCountIndex)
          val isILiked = statement.getLong(isILikedIndex).toInt() != 0
          Task(id, workflowId, status, image, video, poster, mark, progress, type, error,
              placeholder, userId, preTopicId, haveGallery, creatorAvatar, creatorName, likeCount,
              isILiked)
        } else {
          null
        }
      } finally {
        statement.close()
      }
    }
    4 -> {
      val connection = input as SQLiteConnection
      // Removes all tasks of the user in one statement and returns Unit.
      val statement = connection.prepare("DELETE FROM tasks WHERE userId = ?")
      try {
        statement.bindLong(1, argument)
        statement.step()
      } finally {
        statement.close()
      }
      Unit
    }
    5 -> {
      val connection = input as SQLiteConnection
      // Ordering by id ascending with LIMIT 1 gives the user's smallest task id. The result is
      // null when the user has no rows or that id is NULL.
      val statement = connection.prepare("SELECT id FROM tasks WHERE userId = ? ORDER BY id ASC LIMIT 1")
      try {
        statement.bindLong(1, argument)
        if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
      } finally {
        statement.close()
      }
    }
    else -> {
      // The statement is neither stepped nor closed here, so running and closing it stays with the
      // caller. Only parameter 1 is bound.
      val statement = input as SQLiteStatement
      statement.bindLong(1, argument)
      Unit
    }
  }
}
