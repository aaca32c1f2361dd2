// Stand-in for androidx.sqlite's bundled driver (sqlite-bundled is not served): it opens the named
// database file with Android's SQLite, as the Room stand-in does for every driver.
package androidx.sqlite.driver.bundled

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.a

class BundledSQLiteDriver : androidx.sqlite.b {
    override fun d(fileName: String): a = SQLiteConnection(SQLiteDatabase.openOrCreateDatabase(fileName, null))
}
