/*
 * Room database base type that exposes the task DAO through getTaskDao.
 */
package models

import androidx.room.RoomDatabase

abstract class AppDatabase: RoomDatabase() {
    abstract fun getTaskDao(): TaskRepository
}
