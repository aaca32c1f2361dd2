// Stand-in for Room's TableInfo (Room is not served), under its name and under the short names
// the open delegate uses (l column, m foreign key, n index, o table, k foreign-key column
// mapping): a table's schema as generated code expects it, and as PRAGMA reads it back; two are
// equal when their columns, keys and indices agree.
package androidx.room.util

import androidx.sqlite.SQLiteConnection

class TableInfo(val name: String, val columns: Map<String, Column>, val foreignKeys: Set<ForeignKey>, val indices: Set<Index>?) {
    class Column(val name: String, val type: String, val notNull: Boolean, val primaryKeyPosition: Int, val defaultValue: String?, val createdFrom: Int) {
        override fun equals(other: Any?) = other is Column && name == other.name && type.equals(other.type, true) &&
            notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition
        override fun hashCode() = name.hashCode()
        override fun toString() = "Column{name='$name', type='$type', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition}"
    }
    data class ForeignKey(val referenceTable: String, val columnNames: List<String>)
    data class Index(val name: String, val columns: List<String>)

    /**
     * Equality ignores foreign keys and indices here; Room's TableInfo compares them too.
     */
    override fun equals(other: Any?) = other is TableInfo && name == other.name && columns == other.columns
    override fun hashCode() = name.hashCode()
    override fun toString() = "TableInfo{name='$name', columns=$columns}"

    companion object {
        const val CREATED_FROM_ENTITY = 1
        const val CREATED_FROM_DATABASE = 2

        fun read(connection: SQLiteConnection, tableName: String): TableInfo {
            val columns = connection.prepare("PRAGMA table_info(`$tableName`)").use { s ->
                buildMap {
                    while (s.step()) {
                        val name = s.getText(1)
                        put(name, Column(name, s.getText(2), s.getLong(3) != 0L, s.getLong(5).toInt(), if (s.isNull(4)) null else s.getText(4), CREATED_FROM_DATABASE))
                    }
                }
            }
            return TableInfo(tableName, columns, emptySet(), emptySet())
        }
    }
}

/** A column: position in the primary key, where it was described from, name, type, default, NOT NULL. */
class l(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: String, @JvmField val d: String, @JvmField val e: String?, @JvmField val f: Boolean) {
    override fun equals(other: Any?) = other is l && a == other.a && c == other.c && d.equals(other.d, true) && e == other.e && f == other.f
    override fun hashCode() = c.hashCode()
    override fun toString() = "Column{name='$c', type='$d', notNull=$f, primaryKeyPosition=$a, defaultValue='$e'}"
}

data class m(val a: String, val b: String, val c: String, val d: List<String>, val e: List<String>)

data class n(val a: List<String>, val b: List<String>, val c: String, val d: Boolean)

data class o(val a: Map<String, l>, val b: Set<m>, val c: Set<n>?) {
    override fun equals(other: Any?) = other is o && a == other.a && b == other.b && (c == null || other.c == null || c == other.c)
    override fun hashCode() = a.hashCode()
}

/** One row of PRAGMA foreign_key_list: key id, sequence, from and to column. */
data class k(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: String, @JvmField val d: String)
