/*
 * Records pending puts, removals and a clear flag for one CipSharedPreferences in a map, each
 * change under the editor's own lock. Applying is done by a TaskRunnable built with 27 and this
 * editor: apply hands it to the engine, while commit runs it on the calling thread.
 */
package com.meituan.android.cipstorage;

import android.content.SharedPreferences;

import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import java.util.HashMap;
import java.util.Set;

public final class StorageEditor implements SharedPreferences.Editor {

    /**
     * Set by clear and not reset here.
     */
    public boolean cleared;
    public final CipSharedPreferences storage;
    /**
     * Keyed by preference key; a later put or remove for the same key replaces the earlier one.
     */
    public final HashMap pendingValues;

    public StorageEditor(CipSharedPreferences storage) {
        this.storage = storage;
        this.pendingValues = new HashMap<>();
    }

    /**
     * The task is given to CipStorageUtils.engine, which must be of the default engine class for
     * the cast to succeed.
     */
    @Override
    public final void apply() {
        ((com.bumptech.glide.load.resource.gif.e) CipStorageUtils.engine).a(new TaskRunnable(27, this));
    }

    @Override
    public final synchronized SharedPreferences.Editor clear() {
        cleared = true;
        return this;
    }

    @Override
    public final boolean commit() {
        // Returns true whatever the task did, since no result is read back.
        new TaskRunnable(27, this).run();
        return true;
    }

    @Override
    public final synchronized SharedPreferences.Editor putBoolean(String key, boolean value) {
        pendingValues.put(key, value);
        return this;
    }

    @Override
    public final synchronized SharedPreferences.Editor putFloat(String key, float value) {
        pendingValues.put(key, value);
        return this;
    }

    @Override
    public final synchronized SharedPreferences.Editor putInt(String key, int value) {
        pendingValues.put(key, value);
        return this;
    }

    @Override
    public final synchronized SharedPreferences.Editor putLong(String key, long value) {
        pendingValues.put(key, value);
        return this;
    }

    @Override
    public final synchronized SharedPreferences.Editor putString(String key, String value) {
        pendingValues.put(key, value);
        return this;
    }

    @Override
    public final synchronized SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        pendingValues.put(key, values);
        return this;
    }

    @Override
    public final synchronized SharedPreferences.Editor remove(String key) {
        // 以编辑器自身作为删除标记
        pendingValues.put(key, this);
        return this;
    }
}
