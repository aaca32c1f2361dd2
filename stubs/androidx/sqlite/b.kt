// Stand-in for androidx.sqlite's SQLiteDriver under its short name (not served): d opens the
// database file and gives a connection to it.
package androidx.sqlite

interface b {
    fun d(fileName: String): a
}
