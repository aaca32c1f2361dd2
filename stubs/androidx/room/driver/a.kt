// Stand-in for Room's SupportSQLiteConnection under its short name (Room is not served): a
// connection over an open database.
package androidx.room.driver

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection

fun a(db: SQLiteDatabase): SQLiteConnection = SQLiteConnection(db)
