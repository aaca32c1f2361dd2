// Stand-in for Room's connection manager under its short name (Room is not served): what the
// driver wrapper's open path reads: the configuration (c: context and journal mode), the
// configured (a_3) and initializing (b) flags, the open delegate (d), and the two static steps:
// a configures a first connection (journal mode, tables created on a new file, then opened), b is
// the invalidation-tracker sync (this stand-in keeps no tracker).
package androidx.room

import android.content.Context
import androidx.emoji2.text.f
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class r(@JvmField val c: Config, @JvmField val d: f) {
    @JvmField
    var a_3 = false

    @JvmField
    var b = false

    /** The support database once opened (set by the open callback). */
    @JvmField
    var g: androidx.sqlite.db.a? = null

    class Config(@JvmField val a: Context, @JvmField val f: t)

    companion object {
        @JvmStatic
        fun a(manager: r, connection: SQLiteConnection) {
            connection.execSQL(if (manager.c.f == t.WRITE_AHEAD_LOGGING) "PRAGMA journal_mode = WAL" else "PRAGMA journal_mode = TRUNCATE")
            val version = connection.prepare("PRAGMA user_version").use { if (it.step()) it.getLong(0) else 0L }
            if (version == 0L) {
                manager.d.a(connection)
                manager.d.r(connection)
                connection.execSQL("PRAGMA user_version = " + manager.d.version)
            }
            manager.d.s(connection)
            manager.a_3 = true
        }

        @JvmStatic
        fun b(connection: SQLiteConnection) {
        }
    }
}
