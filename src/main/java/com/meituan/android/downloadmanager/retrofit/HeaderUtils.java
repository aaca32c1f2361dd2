package com.meituan.android.downloadmanager.retrofit;

import java.util.Map;

/**
 * The size of a message's headers as they travel: each "name: value" line with its line end.
 */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static int headersSize(Map<String, String> headers) {
        if (headers == null) {
            return 0;
        }
        int size = 0;
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Each header adds name + 2 + value + 2, for ": " and the line end. "Host: a" counts 4
            // + 2 + 1 + 2 = 9. A null name or value counts 0.
            size += (header.getKey() == null ? 0 : header.getKey().length()) + 2
                    + (header.getValue() == null ? 0 : header.getValue().length()) + 2;
        }
        return size;
    }
}
