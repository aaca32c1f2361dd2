package models

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/** Makes the database's task DAO; tasks need no type converters. */
object TaskRepository_Impl {
    operator fun invoke(db: RoomDatabase): TaskRepository = TaskRepository(db)

    /**
     * Empty: every Task column is a plain number, text or boolean.
     */
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}
