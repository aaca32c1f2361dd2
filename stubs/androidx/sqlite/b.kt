// Stand-in for androidx.sqlite's SQLiteDriver under its short name (not served): d opens a
// connection to the named database file.
package androidx.sqlite

interface b {
    fun d(fileName: String): a
}
