// Stand-in under the short name the task database's open delegate calls (sniffer.j.k) for
// androidx.sqlite's execSQL: runs one statement on the connection; A reports a module's abnormal
// event with its log text (SnifferClient.reportAbnormal). b is the app's own media picker of the creation form
// (compose.creation.ModalComposable kind 0 restarts it; written as compose.creation.MediaPicker).
package com.meituan.android.common.sniffer

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object j {
    /** The volume-up icon, built once (PlayerControlLambda). */
    @JvmField var d_3: androidx.compose.ui.graphics.vector.f? = null

    @JvmStatic fun b(state: compose.creation.CreationState?, items: List<*>?, selected: List<*>?, input: viewmodels.ValidatedInput?,
                     modifier: androidx.compose.ui.q?, content: androidx.compose.runtime.internal.a?, composer: androidx.compose.runtime.p, changed: Int) =
        compose.creation.MediaPicker(state, items, input!!, content, composer)

    @JvmStatic fun k(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

    @JvmStatic fun A(business: String?, module: String?, type: String?, describe: String?, log: String?) =
        SnifferClient.reportAbnormal(business, module, type, describe, log)
}
