// Stand-in for Room's RoomDatabase, Room.databaseBuilder and the suspending run helpers (Room is
// not served): one connection over Android's SQLiteDatabase, opened through the generated open
// delegate (create, destructive fallback, schema check, onOpen); all work runs on one database
// thread, a transaction holds it across suspensions, and a write tells the invalidation tracker.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

abstract class RoomDatabase {
    lateinit var connection: SQLiteConnection
    val invalidationTracker: InvalidationTracker by lazy { createInvalidationTracker() }
    private val dispatcher = Executors.newSingleThreadExecutor { Thread(it, "room-db").apply { isDaemon = true } }.asCoroutineDispatcher()
    private val mutex = Mutex()

    fun e(): InvalidationTracker = invalidationTracker

    /** Whether it runs in compatibility mode (over a SupportSQLiteOpenHelper): never, it has its own connection. */
    fun h(): Boolean = false

    /** Whether it is open: its connection has been made. */
    fun i(): Boolean = ::connection.isInitialized

    abstract fun createInvalidationTracker(): InvalidationTracker
    abstract fun createOpenDelegate(): RoomOpenDelegate
    abstract fun getRequiredTypeConverters(): Map<KClass<*>, List<KClass<*>>>
    abstract fun getRequiredAutoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>>
    abstract fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>

    /** Writes are seen through the connection, so there is no trigger table to set up here. */
    protected fun internalInitInvalidationTracker(connection: SQLiteConnection) {}

    internal fun open(db: SQLiteDatabase, dropAllTables: Boolean) {
        val c = SQLiteConnection(db).also { connection = it }
        val delegate = createOpenDelegate()
        val version = db.version
        // Any version change drops and recreates every table here; Room first applies migrations
        // and, with none and no destructive fallback, throws.
        if (version != 0 && version != delegate.version) {
            delegate.onPreMigrate(c)
            if (dropAllTables) {
                val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)
                    .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
                tables.forEach { c.execSQL("DROP TABLE IF EXISTS `$it`") }
            } else {
                delegate.dropAllTables(c)
            }
        }
        if (version != delegate.version) {
            delegate.createAllTables(c)
            if (version == 0) delegate.onCreate(c) else delegate.onPostMigrate(c)
            db.version = delegate.version
        }
        val result = delegate.onValidateSchema(c)
        check(result.isValid) { "Pre-packaged database has an invalid schema: ${result.expectedFoundMsg}" }
        delegate.onOpen(c)
        c.wrote = false
    }

    internal suspend fun <R> run(transaction: Boolean, block: suspend (SQLiteConnection) -> R): R {
        if (coroutineContext[InTransaction] != null) return block(connection)
        return withContext(dispatcher) {
            mutex.withLock {
                val result = if (!transaction) block(connection) else withContext(InTransaction()) {
                    connection.db.beginTransaction()
                    try {
                        block(connection).also { connection.db.setTransactionSuccessful() }
                    } finally {
                        connection.db.endTransaction()
                    }
                }
                if (connection.wrote) {
                    connection.wrote = false
                    invalidationTracker.notifyTables()
                }
                result
            }
        }
    }

    private class InTransaction : AbstractCoroutineContextElement(InTransaction) {
        companion object Key : CoroutineContext.Key<InTransaction>
    }

    class Builder<T : RoomDatabase>(private val context: Context, private val name: String, private val factory: () -> T) {
        private var dropAllTables = false

        fun fallbackToDestructiveMigration(dropAllTables: Boolean): Builder<T> = apply { this.dropAllTables = dropAllTables }

        /** The stand-in always opens Android's SQLite, so the driver the caller picks changes nothing. */
        fun setDriver(driver: androidx.sqlite.b): Builder<T> = this

        /** The stand-in runs every query on its own database thread, one at a time, whatever context is given. */
        fun setQueryCoroutineContext(context: CoroutineContext): Builder<T> = this

        /**
         * This opens the database at build, whereas Room opens it on first use.
         */
        fun build(): T {
            val path = if (name.startsWith("/")) name else context.getDatabasePath(name).path
            java.io.File(path).parentFile?.mkdirs()
            return factory().also { it.open(SQLiteDatabase.openOrCreateDatabase(path, null), dropAllTables) }
        }
    }
}

object Room {
    /** The generated class is the database class's name with _Impl, in its package. */
    inline fun <reified T : RoomDatabase> databaseBuilder(context: Context, name: String): RoomDatabase.Builder<T> =
        RoomDatabase.Builder(context, name) {
            @Suppress("UNCHECKED_CAST")
            Class.forName(T::class.java.name + "_Impl").getDeclaredConstructor().newInstance() as T
        }
}
