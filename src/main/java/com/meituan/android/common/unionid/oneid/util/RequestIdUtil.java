package com.meituan.android.common.unionid.oneid.util;

import java.util.UUID;

/**
 * Ids of single requests, and the prefix of the cache keys that list a session's request ids.
 */
public final class RequestIdUtil {
    private RequestIdUtil() {
    }

    public static String getRequestsKeyPrefix() {
        return "requests_";
    }

    public static String generateRequestId() {
        // A random version-4 UUID, 36 characters with hyphens, new on every call.
        return UUID.randomUUID().toString();
    }
}
