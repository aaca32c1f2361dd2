// Stand-in for the Material icons accessor under the short name the screens call (t: the back
// arrow); an icon shows as the Icon stand-in's solid placeholder, so only its name is kept.
// m is Room's column lookup under the same short name.
package com.meituan.android.common.locate.provider

object f {
    @JvmStatic fun t(): Any = "ArrowBack"

    /** Room's column lookup under this short name: the index of a result column, or -1. */
    @JvmStatic fun m(statement: androidx.sqlite.SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)
}
