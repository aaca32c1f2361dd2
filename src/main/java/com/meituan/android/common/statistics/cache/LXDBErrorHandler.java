/*
 * Forwards SQLite corruption reports to the shared DBCacheHandler, whose rebuildDB deletes the
 * database and starts an empty event table.
 */
package com.meituan.android.common.statistics.cache;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.android.common.statistics.Statistics;

class LXDBErrorHandler implements DatabaseErrorHandler {
    public LXDBErrorHandler() {
    }

    @Override // android.database.DatabaseErrorHandler
    public void onCorruption(SQLiteDatabase database) {
        DBCacheHandler.getInstance(Statistics.getContext()).rebuildDB(database);
    }
}
