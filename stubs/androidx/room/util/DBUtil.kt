// Stand-in for Room's util functions that generated code calls (Room is not served): column
// lookup, suspending runs on the database (RoomDatabase.run) and the FTS trigger clean-up.
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL

fun getColumnIndex(statement: SQLiteStatement, name: String): Int =
    (0 until statement.getColumnCount()).firstOrNull { statement.getColumnName(it) == name } ?: -1

fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int {
    val index = getColumnIndex(statement, name)
    require(index >= 0) { "Column '$name' does not exist." }
    return index
}

/**
 * Ignores isReadOnly; Room picks a reader or writer connection by it.
 */
suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    db.run(inTransaction) { block(it) }

suspend fun <R> performInTransactionSuspending(db: RoomDatabase, block: suspend () -> R): R =
    db.run(true) { block() }

fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    val names = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use {
        buildList { while (it.step()) add(it.getText(0)) }
    }
    names.filter { it.startsWith("room_fts_content_sync_") }.forEach { connection.execSQL("DROP TRIGGER IF EXISTS $it") }
}
