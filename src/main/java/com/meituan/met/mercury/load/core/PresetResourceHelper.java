package com.meituan.met.mercury.load.core;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The resources preset on the device: the bundles a request tells the server it holds, and the
 * thread that loads from them when the network fails.
 */
public final class PresetResourceHelper {
    /**
     * One named thread, so fallback tasks run one at a time, in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "DDD-PresetResource"));

    private static volatile PresetResourceHelper instance;

    private PresetResourceHelper() {
    }

    public static PresetResourceHelper getInstance() {
        // Double-checked locking. The volatile field makes the fully built instance visible to
        // every thread.
        if (instance == null) {
            synchronized (PresetResourceHelper.class) {
                if (instance == null) {
                    instance = new PresetResourceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The preset bundles of [business] (only [names], when given) as the server expects them; the
     * app ships none, so the list is empty.
     */
    public ArrayList buildBundles(Set<String> names, String business) {
        // A new empty list on each call, and both arguments are ignored.
        return new ArrayList();
    }
}
