/*
 * Caches statistics events in one SQLite table named event, shared through a single instance from
 * getInstance. Events are added with writeEvent, read in batches with getEvent, and removed with
 * removeEvent, removeEventById or deletePostData. Database access in each of these, and in
 * getCacheDiskSize, getCountDetail and rebuildDB, runs under the instance's lock. The
 * mEventTableExist flag lets createTable skip its statement once the table is known to exist.
 * Errors caught around queries and writes close the connection and clear that flag, so the next
 * write runs the create statement again. Insert, query and delete outcomes are reported to
 * LxMonitorManager and counted through SharedPreferencesHelper.
 */
package com.meituan.android.common.statistics.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.meituan.android.common.statistics.cat.LxMonitorManager;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.SharedPreferencesHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DBCacheHandler extends SQLiteOpenHelper implements ICacheHandler {
    @SuppressLint("StaticFieldLeak")
    private static DBCacheHandler sDBCacheHandler;
    /**
     * A stored version below or above this one makes onUpgrade or onDowngrade drop and re-create
     * the event table, discarding all cached rows.
     */
    private static final int SCHEMA_VERSION = 7;
    private final Context mContext;
    /**
     * Set once the create statement succeeds; cleared when the table is dropped, when a connection
     * is closed after an error, or when rebuildDB replaces the file.
     */
    private boolean mEventTableExist;

    /**
     * Returns the one shared handler, building it on the first call.
     */
    public static synchronized DBCacheHandler getInstance(Context context) {
        DBCacheHandler instance;
        synchronized (DBCacheHandler.class) {
            if (sDBCacheHandler == null) {
                sDBCacheHandler = new DBCacheHandler(context);
            }
            instance = sDBCacheHandler;
        }
        return instance;
    }

    private DBCacheHandler(Context context) {
        // Passing LXDBErrorHandler sends corruption detected by SQLite to rebuildDB.
        super(context, "mt-statistics-db-cache", null, SCHEMA_VERSION, new LXDBErrorHandler());
        this.mContext = context;
        LxMonitorManager.getInstance().sendDBInit();
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        super.onConfigure(database);
        if (database != null) {
            // Runs on each connection the helper configures, keeping the file in rollback-journal
            // mode rather than write-ahead logging.
            database.disableWriteAheadLogging();
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        createTable(database);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        LogUtil.log("start update db from " + oldVersion + " to " + newVersion);
        // Only schemas older than SCHEMA_VERSION are rebuilt; a failing drop or create is reported
        // as lxsdk_upgrade_failed and does not propagate out of the open.
        if (oldVersion < SCHEMA_VERSION) {
            try {
                LogUtil.log("onUpgrade oldVersion < 7");
                recreateTable(database);
            } catch (Exception e) {
                LxMonitorManager.getInstance().sendDBFailed("lxsdk_upgrade_failed", e.toString());
            }
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        LogUtil.log("start downgrade database from version " + oldVersion + " to " + newVersion);
        try {
            // A downgrade always discards cached rows, and errors are ignored.
            recreateTable(database);
        } catch (Exception ignored) {
        }
    }

    private void createTable(SQLiteDatabase database) {
        // Returning early keeps the per-insert call from writeEvent cheap once the table is known
        // to exist.
        if (this.mEventTableExist) {
            LogUtil.log("event table exist, create abort");
            return;
        }
        try {
            LogUtil.log("start create table: CREATE TABLE IF NOT EXISTS event(autokey INTEGER PRIMARY KEY AUTOINCREMENT, channel TEXT, environment TEXT, evs TEXT, level INTEGER, ctm INTEGER, pfcount INTEGER);");
            database.execSQL("CREATE TABLE IF NOT EXISTS event(autokey INTEGER PRIMARY KEY AUTOINCREMENT, channel TEXT, environment TEXT, evs TEXT, level INTEGER, ctm INTEGER, pfcount INTEGER);");
            // Only reached when execSQL succeeds, so after a failure the flag stays false and the
            // next call tries again.
            this.mEventTableExist = true;
        } catch (Exception ignored) {
        }
    }

    private void recreateTable(SQLiteDatabase database) {
        // The flag must be cleared after the drop, or createTable would return early and leave no
        // table.
        database.execSQL("DROP TABLE IF EXISTS event");
        this.mEventTableExist = false;
        createTable(database);
    }

    @Override
    public void writeEvent(Event event) {
        LogUtil.log("start to write event");
        // Channel must be non-empty, and environment and evs non-null; otherwise the event is
        // reported as an insert failure and nothing is written or counted.
        if (event == null || TextUtils.isEmpty(event.getChannel()) || event.getEnvironment() == null || event.getEvs() == null) {
            LxMonitorManager.getInstance().sendDBFailed("lxsdk_insert_row_failed", "writeEvent(event) parameter error");
            return;
        }
        ContentValues contentValues;
        try {
            contentValues = new ContentValues();
            contentValues.put("channel", event.getChannel());
            contentValues.put("environment", event.getEnvironment().toString());
            contentValues.put("evs", event.getEvs().toString());
            contentValues.put("level", Integer.valueOf(event.getLevel()));
            // The ctm column prefers the stm value inside evs: evs with stm 5000 stores ctm 5000,
            // while a missing or zero stm (optLong gives 0) stores getCtm() instead.
            long stm = event.getEvs().optLong("stm");
            if (stm <= 0) {
                stm = event.getCtm();
            }
            contentValues.put("ctm", Long.valueOf(stm));
        } catch (Throwable throwable) {
            LxMonitorManager.getInstance().sendDBFailed("lxsdk_insert_row_failed", throwable.toString());
            return;
        }
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext);
        synchronized (this) {
            SQLiteDatabase database = null;
            boolean inserted = false;
            try {
                database = getWritableDatabase();
                // An earlier error may have closed the connection and cleared the flag, so the
                // table is ensured before each insert.
                createTable(database);
                // The returned row id is stored on the event, even when it is -1, so removeEvent
                // can later delete the row by autokey.
                long rowId = database.insertOrThrow("event", null, contentValues);
                event.setId(rowId);
                if (rowId == -1) {
                    LxMonitorManager.getInstance().sendDBFailed("lxsdk_insert_row_failed", "insert id == -1");
                    LxMonitorManager.getInstance().sendDBOperate("lxsdk_db_insert", 0, "insert id == -1");
                } else {
                    inserted = true;
                }
                LogUtil.log("write event end with id=" + rowId);
            } catch (Throwable throwable) {
                // Closes the connection and clears the flag, so the next call reopens the database
                // and runs the create statement again.
                tryHandleSQLiteException(database, throwable);
                LxMonitorManager.getInstance().sendDBFailed("lxsdk_insert_row_failed", throwable.toString());
                LxMonitorManager.getInstance().sendDBOperate("lxsdk_db_insert", 0, throwable.toString());
            }

            // Exactly one of the success and failure counters grows by 1 per call that got past
            // validation; a failure is also marked in preferences.
            if (inserted) {
                LxMonitorManager.getInstance().sendDBOperateSuccess("lxsdk_db_insert");
            } else {
                sharedPreferencesHelper.markInsertFailed();
            }
            sharedPreferencesHelper.uploadStatIncrease(inserted ? "db_insert_success_count" : "db_insert_failed_count", 1);
        }
    }

    /**
     * Does nothing without a connection or an error, and failures while closing are ignored.
     */
    private void tryHandleSQLiteException(SQLiteDatabase database, Throwable throwable) {
        if (database == null || throwable == null) {
            return;
        }
        try {
            database.close();
            this.mEventTableExist = false;
        } catch (Exception ignored) {
        }
    }

    @Override // com.meituan.android.common.statistics.cache.ICacheHandler
    public List<Event> getEvent(String whereClause, String[] whereArgs, int maxCount) {
        if (LogUtil.isLogEnabled()) {
            LogUtil.log("start to query event list: where=" + whereClause + ", whereArg=" + Arrays.toString(whereArgs) + ", maxCount=" + maxCount);
        }
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext);

        synchronized (this) {
            boolean querySuccess = true;
            LinkedList<Event> result = new LinkedList<>();
            try {
                // Sorted by level ascending, then rows whose ctm (milliseconds, divided by 1000
                // for unixepoch) falls on today's local date, then autokey ascending; e.g. a level
                // 0 row from yesterday precedes a level 1 row from today, and among level 1 rows
                // today's come first.
                try (Cursor cursor = getWritableDatabase().query("event", null,
                        whereClause, whereArgs, null, null,
                        "level ASC, CASE WHEN date('now','localtime') = date(CAST(ctm/1000 AS INTEGER),'unixepoch','localtime') THEN 1 ELSE 0 END DESC, autokey ASC",
                        String.valueOf(maxCount))) {
                    // Returning here still runs the finally block, which records a successful
                    // query with 0 rows.
                    if (cursor == null || cursor.getCount() == 0) {
                        return result;
                    }
                    cursor.moveToFirst();
                    do {
                        // Column indexes follow the CREATE statement: autokey, channel,
                        // environment, evs, level, ctm; a null level or ctm becomes -1 and a null
                        // autokey becomes 0.
                        Event event = new Event(
                                cursor.isNull(1) ? null : cursor.getString(1),
                                cursor.isNull(2) ? null : cursor.getString(2),
                                cursor.isNull(3) ? null : cursor.getString(3),
                                cursor.isNull(4) ? -1 : cursor.getInt(4),
                                cursor.isNull(5) ? -1 : cursor.getLong(5));
                        event.setId(cursor.isNull(0) ? 0 : cursor.getLong(0));
                        result.add(event);
                    } while (cursor.moveToNext());
                }
            } catch (Throwable e) {
                try {
                    // The connection is fetched again to close it, guarded because
                    // getWritableDatabase itself may be what threw.
                    tryHandleSQLiteException(getWritableDatabase(), e);
                } catch (Throwable ignored) {
                }
                LxMonitorManager.getInstance().sendDBFailed("lxsdk_get_row_failed", e.toString());
                LxMonitorManager.getInstance().sendDBOperate("lxsdk_db_query", 0, e.toString());
                sharedPreferencesHelper.markQueryFailed();
                querySuccess = false;
            } finally {
                // On success the number of returned rows is added to db_query_data_count.
                if (querySuccess) {
                    LxMonitorManager.getInstance().sendDBOperateSuccess("lxsdk_db_query");
                    sharedPreferencesHelper.uploadStatIncrease("db_query_data_count", result.size());
                    sharedPreferencesHelper.uploadStatIncrease("db_query_success_count", 1);
                } else {
                    sharedPreferencesHelper.uploadStatIncrease("db_query_failed_count", 1);
                }
            }
            if (LogUtil.isLogEnabled()) {
                LogUtil.log("query event list with result: " + getIdsFromEvents(result));
            }
            return result;
        }
    }

    /**
     * Skips null entries; null or empty input gives the shared immutable empty list.
     */
    private static List<Long> getIdsFromEvents(List<Event> list) {
        int size = list != null ? list.size() : 0;
        if (size == 0) {
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList(size);
        for (Event event : list) {
            if (event != null) {
                arrayList.add(event.getId());
            }
        }
        return arrayList;
    }

    @Override
    public boolean removeEvent(List<Event> list) {
        LogUtil.log("start to remove event list");
        // Rows are matched only by autokey, so events need the ids set by writeEvent or getEvent.
        return removeEventById(getIdsFromEvents(list));
    }

    @Override
    public void deletePostData(long timestamp) {
        // Non-positive timestamps delete nothing; otherwise rows with ctm at or before timestamp
        // go, e.g. 5000 removes ctm 4000 and 5000 but keeps 5001. Errors close the connection but
        // are not reported.
        if (timestamp > 0) {
            String mTable = "DELETE FROM event WHERE ctm <= " + timestamp;
            LogUtil.log("start delete post data: " + mTable);

            synchronized (this) {
                SQLiteDatabase database = null;
                try {
                    database = getWritableDatabase();
                    database.execSQL(mTable);
                } catch (Exception e) {
                    tryHandleSQLiteException(database, e);
                }
            }
        }
    }

    @Override
    public long getCacheDiskSize() {
        synchronized (this) {
            try {
                String absolutePath = this.mContext.getDatabasePath("mt-statistics-db-cache").getAbsolutePath();
                long length = new File(absolutePath).length();
                File file = new File(absolutePath + "-wal");
                long shmLength = 0;
                long walLength = 0;
                if(file.exists())
                    walLength = file.length();
                File file2 = new File(absolutePath + "-shm");
                if(file2.exists()) {
                    shmLength = file2.length();
                }
                return length + walLength + shmLength;
            } catch (Exception ignored) {
                return -1L;
            }
        }
    }

    @Override
    public Map<String, Integer> getCountDetail() {
        // Groups rows by age in whole days between today's local date and each row's local date;
        // e.g. two rows from today and one from two days ago give {"0":2,"2":1}. A null age is
        // coalesced into day 0.
        String mTable = "select coalesce(cast((julianday(date('now','localtime'), 'localtime') - julianday(date(ctm/1000, 'unixepoch', 'localtime'), 'localtime')) as integer), 0) as day, count(1) as cnt from event group by 1 ";
        LogUtil.log("start getCountDetail with sql " + mTable);
        Map<String, Integer> detail = new HashMap<>();
        synchronized (this) {
            try (Cursor cursor = getWritableDatabase().rawQuery(mTable, null)) {
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        if (!cursor.isNull(0) && !cursor.isNull(1)) {
                            detail.put(String.valueOf(cursor.getInt(0)), cursor.getInt(1));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable throwable) {
                // After an error the map keeps whatever rows were read before it, possibly none.
                try {
                    tryHandleSQLiteException(getWritableDatabase(), throwable);
                } catch (Throwable ignored) {
                }
            }
            return detail;
        }
    }

    @Override
    public boolean removeEventById(List<Long> list) {
        if (LogUtil.isLogEnabled()) {
            LogUtil.log("start to remove event list by ids: " + list);
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext);
        synchronized (this) {
            SQLiteDatabase database = null;
            try {
                database = getWritableDatabase();
                // Ids form one IN list, e.g. [3, 7, 9] becomes autokey IN (3,7,9).
                String sql = "DELETE FROM event WHERE autokey IN (" + TextUtils.join(",", list) + ")";
                LogUtil.log("start remove events with " + sql);
                database.execSQL(sql);
            } catch (Throwable throwable) {
                try {
                    tryHandleSQLiteException(database, throwable);
                    LxMonitorManager.getInstance().sendDBOperate("lxsdk_db_delete", 0, throwable.toString());
                    LxMonitorManager.getInstance().sendDBFailed("lxsdk_delete_row_failed", throwable.toString());
                    sharedPreferencesHelper.markDeleteFailed();
                } finally {
                    sharedPreferencesHelper.uploadStatIncrease("db_delete_failed_count", 1);
                    sharedPreferencesHelper.uploadStatIncrease("db_delete_failed_data_count", list.size());
                }
                return false;
            }
            LxMonitorManager.getInstance().sendDBOperateSuccess("lxsdk_db_delete");
            sharedPreferencesHelper.uploadStatIncrease("db_delete_success_count", 1);
            sharedPreferencesHelper.uploadStatIncrease("db_delete_success_data_count", list.size());
        }
        return true;
    }

    /**
     * Closes the given connection, deletes the database files, then opens a fresh file and creates
     * the event table on it. The result and any failure reason go to LxMonitorManager as a JSON
     * report.
     */
    public synchronized void rebuildDB(SQLiteDatabase database) {
        JSONObject report = new JSONObject();
        SQLiteDatabase newDatabase = null;
        try {
            if (database != null && database.isOpen()) {
                LogUtil.log("close old db SQLiteDatabase@" + database.hashCode() + " before delete db file");
                database.close();
            }
            File databasePath = this.mContext.getDatabasePath(getDatabaseName());
            if (!SQLiteDatabase.deleteDatabase(databasePath)) {
                report.put("result", false);
                report.put("reason", "delete db failed");
            } else {
                // Cleared before creating so createTable actually runs on the new empty file.
                this.mEventTableExist = false;
                newDatabase = SQLiteDatabase.openOrCreateDatabase(databasePath, null);
                if (newDatabase != null) {
                    createTable(newDatabase);
                    report.put("result", true);
                } else {
                    report.put("result", false);
                    report.put("reason", "create new db failed");
                }
            }
        } catch (Exception e) {
            try {
                report.put("result", false);
                report.put("reason", "exception:" + e);
            } catch (Exception ignored) {
            }
        } finally {
            // This connection was opened directly rather than through the helper, so it is closed
            // here whether or not creation succeeded.
            if (newDatabase != null) {
                newDatabase.close();
            }
        }
        LxMonitorManager.getInstance().sendRebuildDBMonitor(report);
    }
}
