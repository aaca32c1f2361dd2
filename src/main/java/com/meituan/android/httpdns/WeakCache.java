package com.meituan.android.httpdns;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The image cache's weak level: images too large for the strong cache, or evicted from it, are
 * kept here only as long as something else holds them.
 */
public final class WeakCache {
    private final Map<Object, List<coil3.memory.e>> entries = new HashMap<>();

    /** Keeps image under key (one entry per image, the largest first), dropping entries already collected. */
    public synchronized void set(Object key, coil3.j image, Map extras, long size) {
        List<coil3.memory.e> list = entries.get(key);
        if (list == null) {
            list = new ArrayList<>();
            entries.put(key, list);
        }
        int index = 0;
        for (Iterator<coil3.memory.e> it = list.iterator(); it.hasNext(); ) {
            coil3.memory.e entry = it.next();
            coil3.j held = entry.a.get();
            // Collected entries are dropped, and so is an earlier entry for this same image, so
            // each image is kept at most once.
            if (held == null || held == image) {
                it.remove();
            } else if (entry.c >= size) {
                index++;
            }
        }
        list.add(index, new coil3.memory.e(new WeakReference<>(image), extras, size));
    }
}
