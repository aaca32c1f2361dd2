/*
 * Presents a ContentResolver-backed key/value table through the SharedPreferences interface, where
 * each row holds key, type and value columns. Reads query by key and pass the stored type code and
 * value string to F.d. Each typed getter returns that result only when it has the requested class.
 * Writes go through the single editor a created by edit. getStringSet returns null and the
 * listener methods do nothing.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.F;

public final class b implements SharedPreferences {
    /**
     * Resolver handed to the editor, so reads and commits reach the same provider.
     */
    public final ContentResolver a_3;
    /**
     * Editor created lazily; edit returns this same instance on every call, so uncommitted changes
     * from separate edit calls share one buffer.
     */
    public a d;
    /**
     * Projection used by every query.
     */
    public final String[] b;
    /**
     * Scratch map that getAll refills on each call.
     */
    public final HashMap c;

    public b(Context context) {
        this.b = new String[] { "_id", "key", "type", "value" };
        this.c = new HashMap();
        this.d = null;
        this.a_3 = context.getContentResolver();
    }

    /**
     * Returns F.d's result for the first row whose key matches. It returns null when the cursor is
     * null, when no row matches, or when the query throws.
     */
    public final Object a(String key) {
        Object specifiedValue = null;
        try {

            Cursor cursor = this.a_3.query(com.tencent.mm.opensdk.utils.a.a, this.b, "key = ?", new String[] { key }, null);
            if (cursor == null) {
                return null;
            }

            int typeColumnIndex = cursor.getColumnIndex("type");
            int valueColumnIndex = cursor.getColumnIndex("value");
            if (cursor.moveToFirst()) {
                specifiedValue = F.d(cursor.getInt(typeColumnIndex), cursor.getString(valueColumnIndex));
            }

            cursor.close();

        } catch (Exception e) {
            e.getMessage();
            return null;
        }
        return specifiedValue;
    }

    @Override
    public final Editor edit() {
        // Built once with empty buffers, a false clear flag and this object's resolver. Later
        // calls reuse it, including any changes not yet committed.
        if (this.d == null) {
            this.d = new a();
            this.d.a_3 = new HashMap();
            this.d.b = new HashSet();
            this.d.c = false;
            this.d.d = this.a_3;
        }

        return this.d;
    }

    @Override
    public final Map getAll() {
        try {
            Cursor cursor = this.a_3.query(com.tencent.mm.opensdk.utils.a.a, this.b, null, null, null);
            if (cursor == null) {
                return null;
            }

            int keyColumnIndex = cursor.getColumnIndex("key");
            int typeColumnIndex = cursor.getColumnIndex("type");
            int valueColumnIndex = cursor.getColumnIndex("value");
            // Emptied before the refill so that keys deleted since the last call do not linger.
            this.c.clear();
            while (cursor.moveToNext()) {
                Object obj = F.d(cursor.getInt(typeColumnIndex), cursor.getString(valueColumnIndex));
                // Results are rebuilt in the field c on each call; callers receive a copy.
                this.c.put(cursor.getString(keyColumnIndex), obj);
            }

            cursor.close();
        } catch (Exception e) {
            e.getMessage();
        }

        // After a query failure this still returns a copy of c, whatever it held then.
        return new HashMap(c);
    }

    @Override
    public final Set getStringSet(String s, Set set) {
        return null;
    }

    @Override
    public final String getString(String key, String defValue) {
        Object obj = a(key);
        // A missing key or any non-String result yields defValue; no conversion is tried.
        if (obj == null || !(obj instanceof String)) {
            return defValue;
        } else {
            return (String) obj;
        }
    }

    @Override
    public final int getInt(String key, int defValue) {
        Object obj = a(key);
        // Only an Integer result counts; any other class, numeric or not, falls back to defValue.
        if (obj == null || !(obj instanceof Integer)) {
            return defValue;
        } else {
            return (Integer) obj;
        }
    }

    @Override
    public final long getLong(String key, long defValue) {
        Object obj = a(key);
        if (obj == null || !(obj instanceof Long)) {
            return defValue;
        } else {
            return (Long) obj;
        }
    }

    @Override
    public final float getFloat(String key, float defValue) {
        Object obj = a(key);
        if (obj == null || !(obj instanceof Float)) {
            return defValue;
        } else {
            return (Float) obj;
        }
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        Object obj = a(key);
        if (obj == null || !(obj instanceof Boolean)) {
            return defValue;
        } else {
            return (Boolean) obj;
        }
    }

    @Override
    public final boolean contains(String key) {
        // A query failure and a row whose stored value maps to null are both reported as absent.
        if (a(key) != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Change listeners are not supported
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Change listeners are not supported
    }
}
