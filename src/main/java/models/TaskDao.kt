package models

import androidx.paging.PagingSource
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending

/**
 * The task table's queries, as the repository calls them; TaskRepository (the database's DAO)
 * runs them on its database, each statement a TaskQueries kind.
 */
interface TaskDao {
    /**
     * Works only when the implementer is a TaskRepository; any other fails with a
     * ClassCastException on first use.
     */
    private val dao: TaskRepository get() = this as TaskRepository

    /** Replaces the user's cached tasks with the given ones. */
    suspend fun saveTasks(userId: Long, tasks: List<Task>) {
        // This statement runs outside a transaction, ahead of the insert, which runs in a
        // transaction of its own.
        performSuspending(dao.db, false, false, TaskQueries(userId, 4))
        insertTasks(tasks)
    }

    /**
     * Adds without clearing; a task whose id is already cached is replaced.
     */
    suspend fun saveTasks(tasks: List<Task>) = insertTasks(tasks)

    suspend fun saveTask(task: Task) = insertTasks(listOf(task))

    suspend fun insertTasks(tasks: List<Task>) {
        // Writable and in a transaction, so the whole list is written in one transaction.
        performSuspending(dao.db, false, true) { connection -> dao.insertAdapter.insert(connection, tasks) }
    }

    suspend fun deleteTask(taskId: Long) {
        performSuspending(dao.db, false, true, TaskQueries(taskId, 0))
    }

    /** The cached task with this id, or null. */
    suspend fun getTask(taskId: Long): Task? = performSuspending(dao.db, true, false, TaskQueries(taskId, 3)) as Task?

    /** The oldest cached task id of the user: the cursor the next page is fetched before. */
    suspend fun getLastTasksOfUser(userId: Long): Long? =
        performSuspending(dao.db, true, false, TaskQueries(userId, 5)) as Long?

    /** The user's tasks, newest first, paged from the table and refreshed when it changes. */
    fun pagingSource(userId: Long): PagingSource<Int, Task> =
        TaskPagingSource(RoomRawQuery("SELECT * FROM tasks WHERE userId = ? ORDER BY id DESC") { TaskQueries(userId, 6).invoke(it) }, dao, dao.db, arrayOf("tasks"))
}
