package com.meituan.android.yoda.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The verification types the page names. fragmentSteps are the steps shown as fragments of the
 * page, each naming its type, tag and fragment (the list of other ways, Integer.MAX_VALUE; help,
 * MAX_VALUE - 1; the in-page web step, MAX_VALUE - 3; 106 and 122); the others are web dialogs.
 * bridgeTypes are the page-level steps a back press leaves for the step shown before them.
 */
public final class VerifyTypes {
    /**
     * The entry set is built from a copy of the entries taken at the call, in insertion order, so
     * a put made after it was taken does not show in it.
     */
    public static final Map<Integer, String> bridgeTypes = new LinkedHashMap<Integer, String>() {
        @Override
        public Set<Map.Entry<Integer, String>> entrySet() {
            LinkedHashMap<Integer, String> copy = new LinkedHashMap<>();
            for (Map.Entry<Integer, String> e : super.entrySet()) {
                copy.put(e.getKey(), e.getValue());
            }
            return new androidx.collection.a<>(copy);
        }
    };

    public static final com.meituan.android.yoda.interfaces.YodaCallback[] fragmentSteps = {
            new com.meituan.android.common.unionid.oneid.cache.OneIdCache(),
            new com.meituan.android.common.unionid.UnionIdStore(),
            new com.meituan.android.common.locate.track.TrackTaskManager(),
            new com.meituan.android.cipstorage.StorageTracker(),
            new com.meituan.android.common.babel.Babel()};

    static {
        // The three page-level steps go in once, in this order: list, help, then the in-page web
        // step.
        bridgeTypes.put(Integer.MAX_VALUE, "list");
        bridgeTypes.put(Integer.MAX_VALUE - 1, "help");
        bridgeTypes.put(Integer.MAX_VALUE - 3, "web");
    }

    /** The fragment step of a type, or null when the type's step is a web dialog. */
    public static com.meituan.android.yoda.interfaces.YodaCallback fragmentStep(int type) {
        // A linear scan where the first step whose getType matches wins, so a later step with the
        // same type is never returned.
        for (com.meituan.android.yoda.interfaces.YodaCallback step : fragmentSteps) {
            if (step.getType() == type) {
                return step;
            }
        }
        // An unknown type also gives null, the same as a web-dialog type.
        return null;
    }

    /**
     * Holds only static tables and is never instantiated.
     */
    private VerifyTypes() {
    }
}
