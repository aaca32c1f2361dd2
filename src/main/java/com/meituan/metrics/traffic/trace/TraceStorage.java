package com.meituan.metrics.traffic.trace;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.meituan.android.common.kitefly.TrafficDbHelper;
import com.meituan.android.common.metricx.helpers.AppContextHolder;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.metricx.utils.TaggedLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps records in memory until they are drained, at most MAX_RECORDS of them; the oldest go
 * first.
 */
public final class TraceStorage {

    /**
     * record keeps at most this many: the 101st add removes index 0, so the 100 newest stay.
     */
    static final int MAX_RECORDS = 100;

    public final int kind;
    private final List<Object> records = new ArrayList<>();
    /** The traffic detail database (a TrafficDbHelper), opened on first use. */
    public Object dbHelper;
    /** The trace logger (a TaggedLogger). */
    public final Object logger = MetricxLogs.getTraceLogger();
    /** As a TriggerManager's owner: the SignalLocator its trigger events go to. */
    public Object signalLocator;

    public TraceStorage(int kind) {
        this.kind = kind;
    }

    public synchronized void record(Object record) {
        records.add(record);
        if (records.size() > MAX_RECORDS) {
            records.remove(0);
        }
    }

    /**
     * Copying and clearing under the same lock means each record is drained once.
     */
    public synchronized List<Object> drain() {
        List<Object> drained = new ArrayList<>(records);
        records.clear();
        return drained;
    }

    /** Opens the traffic detail database on first use, with the app's context. */
    public synchronized void checkDatabase() {
        // The helper is built once, under the instance lock. A missing app context throws, and the
        // callers' catch blocks log it.
        if (dbHelper == null) {
            Context context = AppContextHolder.INSTANCE.context;
            if (context == null) {
                throw new IllegalStateException("traffic.db needs the app context");
            }
            dbHelper = new TrafficDbHelper(this, context);
        }
    }

    /** Logs a failed database operation to the trace log. */
    public void reportError(Throwable throwable) {
        ((TaggedLogger) logger).logError("traffic.db operation failed", throwable);
    }

    /** The shared traffic detail store (the one the network log upload uses). */
    public static TraceStorage getInstance() {
        return com.dianping.networklog.TraceHolder.trace;
    }

    public static TraceStorage instance() {
        return getInstance();
    }

    /**
     * Reads the given columns of the detail rows that match; first is null, or the failure's
     * message with an empty list.
     */
    public Pair<String, List<ContentValues>> query(String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        LinkedList<ContentValues> rows = new LinkedList<>();
        try {
            checkDatabase();
            // try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = ((TrafficDbHelper) dbHelper).getReadableDatabase().query("detail", columns, selection, selectionArgs, null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    ContentValues row = new ContentValues();
                    // Cursor columns follow the requested order, so index i holds columns[i].
                    for (int i = 0; i < columns.length; i++) {
                        // Only integer cells keep a numeric type; null, real and text cells all go
                        // in through getString.
                        if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                            row.put(columns[i], cursor.getLong(i));
                        } else {
                            row.put(columns[i], cursor.getString(i));
                        }
                    }
                    rows.add(row);
                }
            }
            return new Pair<>(null, rows);
        } catch (Throwable e) {
            reportError(e);
            // getMessage may be null. String.valueOf turns it into "null", so the first field is
            // non-null exactly when the query failed.
            return new Pair<>(String.valueOf(e.getMessage()), new LinkedList<>());
        }
    }

    /**
     * Writes each row into the detail table: a row matching on keyColumns gets valueColumns added
     * to (or, with replace, set to) the given values; otherwise the row is inserted. onDone, when
     * given, runs afterwards.
     */
    public synchronized void save(List<ContentValues> rows, String[] valueColumns, String[] keyColumns, boolean replace, Runnable onDone) {
        // save and delete are synchronized on the instance; query is not.
        try {
            checkDatabase();
            SQLiteDatabase db = ((TrafficDbHelper) dbHelper).getWritableDatabase();
            // The whole batch is one transaction. A failure on any row rolls back all of them, and
            // the finally block ends the transaction either way.
            db.beginTransaction();
            try {
                for (ContentValues row : rows) {
                    StringBuilder where = new StringBuilder();
                    List<String> args = new ArrayList<>();
                    for (String key : keyColumns) {
                        if (where.length() > 0) {
                            where.append(" and ");
                        }
                        String value = row.getAsString(key);
                        // A null key value needs "is null", since "=?" never matches NULL in SQL.
                        if (value == null) {
                            where.append(key).append(" is null");
                        } else {
                            where.append(key).append("=?");
                            args.add(value);
                        }
                    }
                    String[] whereArgs = args.toArray(new String[0]);
                    ContentValues stored = null;
                    // At most one matching row is read, and its value cells are read as long, so
                    // value columns must hold integers.
                    try (Cursor cursor = db.query("detail", valueColumns, where.toString(), whereArgs, null, null, null, "1")) {
                        if (cursor.moveToFirst()) {
                            stored = new ContentValues();
                            for (int i = 0; i < valueColumns.length; i++) {
                                stored.put(valueColumns[i], cursor.getLong(i));
                            }
                        }
                    }
                    if (stored == null) {
                        // For a new key the whole row is inserted, including non-value columns
                        // such as custom_msg.
                        db.insert("detail", null, row);
                        continue;
                    }
                    ContentValues update = new ContentValues();
                    for (String column : valueColumns) {
                        Long added = row.getAsLong(column);
                        // A value column missing from the row counts as 0, so with replace that
                        // column is set to 0.
                        long value = added == null ? 0L : added;
                        // For example, a stored 300 and a given 200 become 500, or 200 with
                        // replace.
                        update.put(column, replace ? value : stored.getAsLong(column) + value);
                    }
                    db.update("detail", update, where.toString(), whereArgs);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Throwable e) {
            reportError(e);
        }
        // onDone runs even when the save failed, since the error is caught above.
        if (onDone != null) {
            onDone.run();
        }
    }

    public void upsert(List<ContentValues> rows, String[] valueColumns, String[] keyColumns, boolean replace, Runnable onDone) {
        save(rows, valueColumns, keyColumns, replace, onDone);
    }

    /** Removes the detail rows of one trace type for one day. */
    public synchronized void delete(String type, String date) {
        try {
            checkDatabase();
            ((TrafficDbHelper) dbHelper).getWritableDatabase().delete("detail", "type=? and date=?", new String[]{type, date});
        } catch (Throwable e) {
            reportError(e);
        }
    }
}
