/*
 * Shared, process-wide cache mapping string keys to TextLog objects. get creates an entry with an
 * empty buffer on first use, and remove drops it. Both methods are synchronized on the class, so
 * map access is serialised.
 */
package com.dianping.nvnetwork;

import java.util.HashMap;

public abstract class TextLogCache {
    public static final HashMap cache = new HashMap(64);

    public static synchronized void remove(String str) {
        // A null key is stored and removed under the same entry as the empty string.
        if (str == null) {
            str = "";
        }
        cache.remove(str);
    }

    public static synchronized TextLog get(String str) {
        if (str == null) {
            str = "";
        }
        HashMap hashMap = cache;
        TextLog textLog = (TextLog) hashMap.get(str);
        // A new TextLog gets a fresh StringBuffer so its append methods have a buffer to write to.
        if (textLog == null) {
            textLog = new TextLog();
            textLog.buffer = new StringBuffer();
            hashMap.put(str, textLog);
        }
        return textLog;
    }
}
