package com.meituan.android.common.kitefly;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;
import java.util.List;

/**
 * The non-real-time log store: every process writes its logs here as JSON rows, and the main
 * process takes them out, oldest first, a batch at a time to upload them.
 */
public final class LogDatabase extends SQLiteOpenHelper {

    /** Rows handed out by one query. */
    public static final int BATCH_LIMIT = 100;

    /** The store last opened in this process; a failed upload puts its batch back here. */
    public static volatile LogDatabase opened;

    public LogDatabase(Context context, String name) {
        super(context, name, null, 1);
        // Each new store replaces the one a failed upload puts its batch back into.
        opened = this;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, ids only grow and are never reused, so _id order is insert order.
        // This is what lets query delete with "_id <= lastId".
        db.execSQL("CREATE TABLE logs (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores Logs or their JSON forms; false when the batch could not be written. */
    public synchronized boolean insert(List logs) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // The whole batch is one transaction: either every row is stored or none is.
            db.beginTransaction();
            try {
                for (Object item : logs) {
                    ContentValues values = new ContentValues();
                    // A Log is stored as its toJson form; anything else, such as a JSONObject put
                    // back after a failed upload, is stored as its toString.
                    values.put("content", (item instanceof Log ? ((Log) item).toJson() : item).toString());
                    // insertOrThrow turns a failed row into an exception. endTransaction then runs
                    // without success and rolls back every row, and the catch returns false.
                    db.insertOrThrow("logs", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public synchronized long count() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "logs");
    }

    /** Takes the oldest rows out of the store; an unreadable row is dropped. */
    public synchronized LinkedList<JSONObject> query() {
        LinkedList<JSONObject> taken = new LinkedList<>();
        // The rows are read and deleted in one transaction, so a failure leaves them stored.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try (Cursor cursor = db.query("logs", new String[]{"_id", "content"}, null, null, null, null, "_id",
                String.valueOf(BATCH_LIMIT))) {
            long lastId = -1L;
            // The rows are read oldest first, at most BATCH_LIMIT of them. Every row read,
            // including ones that do not parse, moves lastId forward.
            while (cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                try {
                    taken.add(new JSONObject(cursor.getString(1)));
                } catch (JSONException ignored) {
                }
            }
            // On an empty table lastId stays at -1, nothing is deleted, and an empty list comes
            // back.
            if (lastId >= 0) {
                // Only the rows just read have ids up to lastId, so no unread row is removed.
                db.delete("logs", "_id <= ?", new String[]{String.valueOf(lastId)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return taken;
    }
}
