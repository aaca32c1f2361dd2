/*
 * Per-container state read by the crash collector: name, version, extras, bundle entries, init
 * time and a page stack of StackEntry records. pushRecord adds to the stack while holding both
 * this object's lock and the stack's lock. The collector reads these fields under this object's
 * lock.
 */
package com.meituan.crashreporter.container;

import android.text.TextUtils;

import com.meituan.android.common.metricx.helpers.DefaultSettings;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import org.json.JSONObject;

public final class ContainerState {

    public final String name;

    public final androidx.activity.result.contract.a pageStack;

    public String version;

    public final JSONObject extras = new JSONObject();

    public final LinkedHashMap<String, String> bundle = new LinkedHashMap<>(16);

    /**
     * Stays 0 until assigned.
     */
    public long initTime = 0;

    public ContainerState(String name) {
        // The stack's list is created here, because pushRecord casts it to LinkedList.
        androidx.activity.result.contract.a stack = new androidx.activity.result.contract.a(5);
        stack.b_3 = new LinkedList<>();
        this.pageStack = stack;
        this.name = name;
    }

    // Keeps only the last 1024 characters
    public static String truncate(String value) {
        // Null or empty gives "". A 1500-character value returns substring(476), and a value of
        // exactly 1024 characters is returned whole.
        if (TextUtils.isEmpty(value)) return "";
        if (value.length() < 1024) return value;
        return value.substring(value.length() - 1024);
    }

    public synchronized void pushRecord(String message) {

        DefaultSettings.DEFAULT_CONFIG.recordMemory();
        synchronized (pageStack) {
            // newest record first; the oldest one is dropped once more than 20 are kept
            if (((LinkedList) pageStack.b_3).size() > 20) {
                ((LinkedList) pageStack.b_3).removeLast();
            }
            ((LinkedList) pageStack.b_3).push(new StackEntry("[PUSH]", message));
        }
    }
}
