// The short name callers give androidx.sqlite's SQLiteStatement.
package androidx.sqlite

typealias c = SQLiteStatement
