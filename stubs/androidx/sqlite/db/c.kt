// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its short name (not served): M is
// the writable database.
package androidx.sqlite.db

import android.database.sqlite.SQLiteDatabase

interface c {
    fun M(): SQLiteDatabase
}
