package com.sankuai.meituan.location.collector.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * filterFragments keeps, of a package's fragments, the lazy Java package fragments.
 */
public final class CollectorUtils {
    private CollectorUtils() {
    }

    /**
     * Keeps the input order; an empty input gives a new empty list, and a null input throws.
     */
    public static List<Object> filterFragments(Collection<?> fragments) {
        List<Object> kept = new ArrayList<>();
        for (Object fragment : fragments) {
            if (fragment instanceof kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.s) {
                kept.add(fragment);
            }
        }
        return kept;
    }
}
