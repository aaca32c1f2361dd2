package com.meituan.android.common.locate.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.android.common.locate.locator.WifiEntry;
import com.meituan.android.common.locate.locator.WifiScanRecord;
import com.meituan.android.common.locate.locator.WifiScanSnapshot;
import com.meituan.android.common.locate.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The gears locator's cache of posted fixes in SQLite (gears_cache.db): each fix under the sorted
 * BSSIDs of the access points seen with it, so the same place can be answered again. database is
 * opened with the cache; dbReady says it opened. Callers hold dbLock.
 */
public final class GearsCache {
    public final Object dbLock = new Object();
    public SQLiteDatabase database;
    public boolean dbReady;

    public GearsCache(Context context) {
        try {
            // MODE_PRIVATE: only this app can open the file.
            database = context.openOrCreateDatabase("gears_cache.db", Context.MODE_PRIVATE, null);
            dbReady = true;
        } catch (RuntimeException e) {
            LogUtils.d("GearsCache open failed: " + e);
        }
    }

    public void prepare() {
        // The sorted BSSID list is the primary key, so there is one row per access point set.
        database.execSQL("CREATE TABLE IF NOT EXISTS gears (wifis TEXT PRIMARY KEY, type INTEGER, latitude REAL, longitude REAL, accuracy REAL, time INTEGER)");
    }

    public void insert(WifiScanSnapshot scan, WifiScanRecord record) {
        // A record without a fix or without access points is not stored.
        if (record.location == null || record.entries.isEmpty()) {
            return;
        }
        List<String> bssids = new ArrayList<>();
        for (WifiEntry entry : record.entries) {
            bssids.add(entry.bssid);
        }
        // Sorting makes the key independent of scan order: b,a and a,b both give "a,b".
        Collections.sort(bssids);
        ContentValues values = new ContentValues();
        values.put("wifis", String.join(",", bssids));
        values.put("type", record.type);
        values.put("latitude", record.location.getLatitude());
        values.put("longitude", record.location.getLongitude());
        values.put("accuracy", record.location.getAccuracy());
        values.put("time", record.location.getTime());
        // A fix for the same access point set overwrites the older row.
        database.insertWithOnConflict("gears", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
