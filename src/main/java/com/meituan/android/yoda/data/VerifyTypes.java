package com.meituan.android.yoda.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The verification types the page names: bridgeTypes are the steps a back press leaves for the
 * step shown before them (the web page step, 9999, that the navigator opens for listed codes).
 */
public final class VerifyTypes {
    public static final Map<Integer, String> bridgeTypes = new LinkedHashMap<Integer, String>() {
        @Override
        public Set<Map.Entry<Integer, String>> entrySet() {
            return new androidx.collection.a<>(new LinkedHashMap<>(this));
        }
    };

    static {
        bridgeTypes.put(9999, "web");
    }

    private VerifyTypes() {
    }
}
