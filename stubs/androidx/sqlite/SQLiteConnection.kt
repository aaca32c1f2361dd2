// Stand-in for androidx.sqlite's connection and statement (the driver API Room's generated code
// uses; not served): a connection over Android's SQLiteDatabase, statements that bind typed
// values and step through a cursor (queries) or run once (writes). i0, h0, S and E are the short
// names the open delegate calls (prepare, step, getText, getBoolean); a, B and d the ones the task
// binder calls (bindLong, bindText, bindNull).
package androidx.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase

class SQLiteConnection(val db: SQLiteDatabase) : AutoCloseable {
    /** Set by a write; the database reads and clears it to tell its invalidation tracker. */
    var wrote = false

    fun prepare(sql: String): SQLiteStatement = SQLiteStatement(this, sql)
    fun i0(sql: String): SQLiteStatement = prepare(sql)
    /**
     * Does nothing; androidx.sqlite's connection closes its database here.
     */
    override fun close() {}
}

fun SQLiteConnection.execSQL(sql: String) {
    prepare(sql).use { it.step() }
}

class SQLiteStatement(private val connection: SQLiteConnection, private val sql: String) : AutoCloseable {
    private val bindings = sortedMapOf<Int, Any?>()
    private var cursor: Cursor? = null
    private val isQuery = sql.trimStart().let {
        it.startsWith("SELECT", true) || (it.startsWith("PRAGMA", true) && '=' !in it)
    }

    fun bindLong(index: Int, value: Long) { bindings[index] = value }
    fun bindText(index: Int, value: String) { bindings[index] = value }
    fun bindDouble(index: Int, value: Double) { bindings[index] = value }
    fun bindBoolean(index: Int, value: Boolean) = bindLong(index, if (value) 1 else 0)
    fun bindNull(index: Int) { bindings[index] = null }
    fun a(index: Int, value: Long) = bindLong(index, value)
    fun B(index: Int, value: String) = bindText(index, value)
    fun d(index: Int) = bindNull(index)

    /** A query moves to its next row (true while there is one); any other statement runs once. */
    fun step(): Boolean {
        if (!isQuery) {
            connection.db.compileStatement(sql).use { s ->
                bindings.forEach { (i, v) ->
                    when (v) { null -> s.bindNull(i); is Long -> s.bindLong(i, v); is Double -> s.bindDouble(i, v); else -> s.bindString(i, v.toString()) }
                }
                s.execute()
            }
            connection.wrote = true
            return false
        }
        val rows = cursor ?: connection.db.rawQueryWithFactory({ _, driver, table, query ->
            bindings.forEach { (i, v) ->
                when (v) { null -> query.bindNull(i); is Long -> query.bindLong(i, v); is Double -> query.bindDouble(i, v); else -> query.bindString(i, v.toString()) }
            }
            SQLiteCursor(driver, table, query)
        }, sql, null, "").also { cursor = it }
        return rows.moveToNext()
    }
    fun h0(): Boolean = step()

    fun getColumnCount(): Int = cursorOrEmpty().columnCount
    fun getColumnName(index: Int): String = cursorOrEmpty().getColumnName(index)
    fun getLong(index: Int): Long = cursor!!.getLong(index)
    fun getText(index: Int): String = cursor!!.getString(index)
    fun S(index: Int): String = getText(index)
    fun getBoolean(index: Int): Boolean = getLong(index) != 0L
    fun E(): Boolean = getBoolean(0)
    fun isNull(index: Int): Boolean = cursor!!.isNull(index)

    /** Back before the first row, keeping the bound values. */
    fun reset() { cursor?.close(); cursor = null }

    override fun close() { cursor?.close() }

    // Column names are known before the first step: the query is opened without moving.
    private fun cursorOrEmpty(): Cursor {
        if (cursor == null && isQuery) { step(); cursor!!.moveToPosition(-1) }
        return cursor!!
    }
}
