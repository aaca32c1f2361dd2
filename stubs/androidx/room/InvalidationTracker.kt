// Stand-in for Room's InvalidationTracker (Room is not served): observers of table names, told
// after a write has run on the database (RoomDatabase.run). c, h, i and j are the members the
// open delegate reads by their short names (trigger tracker, multi-instance intent and client,
// and the lock they share); f is the short name for the tracker itself, a_3 its database.
package androidx.room

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

typealias InvalidationTracker = f

class f(val database: RoomDatabase, shadowTablesMap: Map<String, String>, viewTables: Map<String, Set<String>>, vararg val tableNames: String) {
    @JvmField val a_3 = database
    @JvmField val c = U()
    @JvmField val j = Any()
    @JvmField var i: androidx.room.j? = null
    @JvmField var h: Intent? = null
    private val observers = CopyOnWriteArrayList<Pair<Set<String>, () -> Unit>>()

    fun addObserver(tables: Set<String>, onInvalidated: () -> Unit): () -> Unit {
        val entry = tables to onInvalidated
        observers.add(entry)
        return { observers.remove(entry) }
    }

    /**
     * Any write notifies all tracked-table observers; Room notifies only those whose tables
     * changed.
     */
    internal fun notifyTables() {
        observers.filter { (tables, _) -> tables.any { it in tableNames } }.forEach { it.second() }
    }
}

/** Room's trigger-based tracker under its short name: whether the log table is TEMP, and the tracked table states. */
class U {
    @JvmField val d = true
    @JvmField val h_3 = androidx.compose.runtime.Q()
}

/** Room's multi-instance invalidation client under its short name; no second process opens this database. */
interface j {
    fun a(intent: Intent)
}
