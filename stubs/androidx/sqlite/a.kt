// The short name the task database's open delegate gives androidx.sqlite's SQLiteConnection.
package androidx.sqlite

typealias a = SQLiteConnection
