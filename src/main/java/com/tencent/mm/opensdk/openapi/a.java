/*
 * Buffers SharedPreferences edits in memory and writes them to a ContentResolver-backed table on
 * commit. Puts collect in the map a_3, removals in the set b, and clear sets the flag c. commit
 * then applies the full clear, the per-key deletes and the per-key updates in that order against
 * utils.a.a, and empties the buffers. The no-argument constructor leaves a_3, b and d null, so
 * they must be filled in before use, as b.edit does.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class a implements SharedPreferences.Editor {
    /**
     * Pending puts keyed by preference name; a later put for the same key replaces the earlier
     * value.
     */
    public HashMap a_3;
    /**
     * Keys to delete on commit. A put for a key takes it out of this set.
     */
    public HashSet b;
    /**
     * Set by clear; commit deletes every row when it is true and then resets it.
     */
    public boolean c;
    public ContentResolver d;

    public a() {
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        this.a_3.put(key, value);
        // Cancels an earlier remove of the same key, so the delete pass does not drop the row
        // before this value is written.
        this.b.remove(key);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set<String> set) {
        return null;
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        this.a_3.put(key, value);
        this.b.remove(key);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        this.a_3.put(key, value);
        this.b.remove(key);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        this.a_3.put(key, value);
        this.b.remove(key);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        this.a_3.put(key, value);
        this.b.remove(key);
        return this;
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        // Any pending put for this key stays in a_3. commit runs the deletes before the updates,
        // so that later update finds no row for the key.
        this.b.add(key);
        return this;
    }

    @Override
    public final SharedPreferences.Editor clear() {
        // The pending puts and removals are kept; only the flag is set here.
        this.c = true;
        return this;
    }

    @Override
    public final boolean commit() {
        String[] selectArgs;
        ContentValues contentValues = new ContentValues();

        // Order matters: the full delete runs first, then the deletes by key, then the updates.
        if (this.c) {
            d.delete(com.tencent.mm.opensdk.utils.a.a, null, null);
            this.c = false;
        }

        for (Object removedKey : this.b) {
            selectArgs = new String[] { (String) removedKey };
            d.delete(com.tencent.mm.opensdk.utils.a.a, "key = ?", selectArgs);
        }

        boolean isSuccess = true;
        for (Object obj : this.a_3.entrySet()) {
            Object value = ((Map.Entry) obj).getValue();
            // Type codes stored with each value: 1 Integer, 2 Long, 3 String, 4 Boolean, 5 Float,
            // 6 Double. A null value or any other class keeps 0.
            int type = 0;
            if (value != null) {
                if (value instanceof Integer) {
                    type = 1;
                } else if (value instanceof Long) {
                    type = 2;
                } else if (value instanceof String) {
                    type = 3;
                } else if (value instanceof Boolean) {
                    type = 4;
                } else if (value instanceof Float) {
                    type = 5;
                } else if (value instanceof Double) {
                    type = 6;
                } else {
                    value.getClass().toString();
                }
            }

            // Unsupported value types are skipped
            if (type == 0) {
                continue;
            }

            // One ContentValues instance is reused, but both columns are overwritten for each
            // entry, so nothing carries over. For example, putInt("n", 5) becomes type 1 with
            // value "5".
            contentValues.put("type", Integer.valueOf(type));
            contentValues.put("value", value.toString());
            // Only an update is issued; a key with no existing row is not inserted. a_3 and b are
            // cleared afterwards, so the same edits are not replayed on the next commit.
            d.update(com.tencent.mm.opensdk.utils.a.a, contentValues, "key = ?", new String[] { (String) ((Map.Entry) obj).getKey() });
        }

        this.a_3.clear();
        this.b.clear();

        return isSuccess;
    }

    @Override
    public final void apply() {
        // No-op; changes are only written by commit()
    }
}
