package com.meituan.android.yoda.interfaces;

/**
 * A verification step the router can show: it makes its fragment and names its tag and type.
 */
public interface YodaCallback {
    default Object createFragment() {
        return null;
    }

    default String getTag() {
        // Two steps of the same class get the same default tag.
        return getClass().getSimpleName();
    }

    default int getType() {
        return 0;
    }

    /** What the step carries to its fragment; none unless the step says. */
    default Object getPayload() {
        return null;
    }
}
