/*
 * Implements TaskDao over Room, running the interface's saveTasks inside one suspending database
 * transaction so its writes commit together.
 */
package models

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending

class TaskRepository(
    val db: RoomDatabase
) : TaskDao {

    val insertAdapter = TaskInsertAdapter()

    override suspend fun saveTasks(userId: Long, tasks: List<Task>) {
        performInTransactionSuspending(db) {
            super@TaskRepository.saveTasks(userId, tasks)
        }
    }

}
