// Stand-in under the short name the task database's open delegate calls (sniffer.j.k) for
// androidx.sqlite's execSQL: runs one statement on the connection; A reports a module's abnormal
// event with its log text (SnifferClient.reportAbnormal).
package com.meituan.android.common.sniffer

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object j {
    @JvmStatic fun k(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    @JvmStatic fun A(business: String?, module: String?, type: String?, describe: String?, log: String?) =
        SnifferClient.reportAbnormal(business, module, type, describe, log)
}
