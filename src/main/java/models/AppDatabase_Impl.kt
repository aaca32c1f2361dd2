/*
 * Concrete Room database for the tasks data. Room calls its hooks while building the database:
 * createInvalidationTracker registers the tasks table for change tracking, createOpenDelegate
 * hands over TasksOpenDelegate, and the remaining hooks report the type converters the DAO needs
 * and declare no auto migrations. getTaskDao serves one lazily built TaskRepository_Impl bound to
 * this database.
 */
package models

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getTaskDao still build
     * only one TaskRepository_Impl for this database.
     */
    @JvmField
    val _taskDao: Lazy<TaskRepository> =
        lazy {
            TaskRepository_Impl(this)
        }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty, so no shadow tables or views are mapped and only "tasks" is
        // tracked for invalidation.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "tasks",
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // The tasks table that the DAO reads and writes is the one TasksOpenDelegate describes.
        return TasksOpenDelegate(this)
        val delegate =
            object : RoomOpenDelegate(1, "3e50f176bb8d8b7ee29f649382df4938", "328741f2a2b42bdd733e796c8514984c") {
                override fun createAllTables(connection: SQLiteConnection) {
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `success` INTEGER NOT NULL, `dateComplete` INTEGER, `entity` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e50f176bb8d8b7ee29f649382df4938')")
                }

                override fun dropAllTables(connection: SQLiteConnection) {
                    connection.execSQL("DROP TABLE IF EXISTS `tasks`")
                }

                override fun onCreate(connection: SQLiteConnection) {
                }

                override fun onOpen(connection: SQLiteConnection) {
                    connection.execSQL("PRAGMA foreign_keys = ON")
                    internalInitInvalidationTracker(connection)
                }

                override fun onPostMigrate(connection: SQLiteConnection) {
                }

                override fun onPreMigrate(connection: SQLiteConnection) {
                    dropFtsSyncTriggers(connection)
                }

                override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                    val _columnsTasks = mutableMapOf<String, TableInfo.Column>()
                    _columnsTasks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTasks.put("dateCreated", TableInfo.Column("dateCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTasks.put("success", TableInfo.Column("success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTasks.put("dateComplete", TableInfo.Column("dateComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTasks.put("entity", TableInfo.Column("entity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsTasks.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysTasks = mutableSetOf<TableInfo.ForeignKey>()
                    val _indicesTasks = mutableSetOf<TableInfo.Index>()
                    val _infoTasks = TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks)
                    val _existingTasks = read(connection, "tasks")
                    if (!_infoTasks.equals(_existingTasks)) {
                        return RoomOpenDelegate.ValidationResult(false, "tasks(com.meituan.android.common.kitefly.data.room.model.TaskRepository).\n Expected:\n" + _infoTasks + "\n" + " Found:\n" + _existingTasks)
                    }
                    return RoomOpenDelegate.ValidationResult(true, null)
                }
            }
        return delegate
    }

    override fun getRequiredTypeConverters(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Keyed by the DAO interface, with the converter classes that TaskRepository_Impl reports
        // it requires.
        _typeConvertersMap.put(TaskRepository::class, TaskRepository_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs or auto migrations are declared, so this hook and
     * createAutoMigrations each return a new empty collection.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Every call returns the same instance held by _taskDao.
     */
    override fun getTaskDao(): TaskRepository = _taskDao.value
}
