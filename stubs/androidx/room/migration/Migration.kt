// Stand-in for Room's migration types (Room is not served); the task database declares none.
package androidx.room.migration

interface AutoMigrationSpec

abstract class Migration(val startVersion: Int, val endVersion: Int)
