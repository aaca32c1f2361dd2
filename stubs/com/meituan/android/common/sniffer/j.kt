// Stand-in under the short name the task database's open delegate calls (sniffer.j.k) for
// androidx.sqlite's execSQL: runs one statement on the connection.
package com.meituan.android.common.sniffer

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object j {
    @JvmStatic fun k(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
