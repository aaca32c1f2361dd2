// Stand-in for Room's RoomRawQuery (Room is not served): SQL with the function that binds its arguments.
package androidx.room

import androidx.sqlite.SQLiteStatement

class RoomRawQuery(val sql: String, private val onBindStatement: (SQLiteStatement) -> Unit) {
    fun getBindingFunction(): (SQLiteStatement) -> Unit = onBindStatement
}
