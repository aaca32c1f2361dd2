package com.meituan.passport.interceptor;

import java.util.Map;

/** Header maps as calls build them: header names match whatever their case. */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /** Removes every entry named name, in any case. */
    public static void removeHeader(String name, Map<String, String> headers) {
        // Removes through keySet, so matching entries leave the map itself. Null keys are skipped,
        // not matched.
        headers.keySet().removeIf(key -> key != null && key.equalsIgnoreCase(name));
    }
}
