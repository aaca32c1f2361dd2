// Stand-in under the short name the task database's open delegate extends (androidx.emoji2.text.f)
// for Room's RoomOpenDelegate: its short-named steps (a create, c drop, r create hook, s open,
// u before and t after migrating, v schema check) are the opener's.
package androidx.emoji2.text

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

abstract class f(version: Int, identityHash: String, legacyIdentityHash: String) : RoomOpenDelegate(version, identityHash, legacyIdentityHash) {
    abstract fun a(connection: SQLiteConnection)
    abstract fun c(connection: SQLiteConnection)
    abstract fun r(connection: SQLiteConnection)
    abstract fun s(connection: SQLiteConnection)
    abstract fun u(connection: SQLiteConnection)
    abstract fun t(connection: SQLiteConnection)
    abstract fun v(connection: SQLiteConnection): ValidationResult

    override fun createAllTables(connection: SQLiteConnection) = a(connection)
    override fun dropAllTables(connection: SQLiteConnection) = c(connection)
    override fun onCreate(connection: SQLiteConnection) = r(connection)
    override fun onOpen(connection: SQLiteConnection) = s(connection)
    override fun onPreMigrate(connection: SQLiteConnection) = u(connection)
    override fun onPostMigrate(connection: SQLiteConnection) = t(connection)
    override fun onValidateSchema(connection: SQLiteConnection) = v(connection)
}
