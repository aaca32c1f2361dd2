package com.meituan.android.common.kitefly;

import android.app.Application;

import com.meituan.android.common.locate.util.NetInitConfig;

/**
 * What the network kernel's holders are built from: the application and the net config that the
 * network start-up hands over. Its one instance also keeps kitefly's log counts: the logs waiting
 * in memory by status, and (once the application is known) the saved and failed saves in the
 * service-level counts.
 */
public final class KiteflyUtils {
    public static volatile Application application;
    public static volatile NetInitConfig netConfig;

    private KiteflyUtils() {
    }

    /**
     * The arguments of the verification's web page step: the request code, the business, the
     * verification type the page is for, and whether the type came from the listed codes (web).
     */
    public static android.os.Bundle buildYodaWebBundle(String requestCode, int businessId, int type, boolean web) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("requestCode", requestCode);
        bundle.putInt("businessId", businessId);
        bundle.putInt("type", type);
        bundle.putBoolean("web", web);
        return bundle;
    }

    public static NetInitConfig getNetConfig() {
        return netConfig;
    }

    /**
     * Called before a request goes out and before a horn parse error is logged. No caller reads
     * anything it sets and the first commit does not say what it prepares, so it does nothing.
     */
    public static void initPrivacy() {
    }

    /**
     * This is the one instance for the process; getInstance and ensureInitialized both go through
     * it.
     */
    private static final KiteflyUtils INSTANCE = new KiteflyUtils();

    /** Sets kitefly's service-level counts up for the application, once it is known (the kernel's holders call it). */
    public static void ensureInitialized() {
        // Until application is set this does nothing, and a later call sets the counts up.
        INSTANCE.sla();
    }

    /**
     * This holds one counter per status. The deltas may be negative and are summed atomically.
     */
    public final java.util.concurrent.ConcurrentHashMap<Integer, java.util.concurrent.atomic.AtomicInteger> pendingCounts =
            new java.util.concurrent.ConcurrentHashMap<>();
    private volatile MainProcessKiteflyApi sla;

    public static KiteflyUtils getInstance() {
        return INSTANCE;
    }

    /** Adds delta to the count of logs of this status waiting in memory. */
    public void updatePendingCount(int status, int delta, java.util.List<?> logs) {
        // computeIfAbsent creates the counter for a status only once, even when callers race.
        pendingCounts.computeIfAbsent(status, key -> new java.util.concurrent.atomic.AtomicInteger()).addAndGet(delta);
    }

    /** Writes the counts of logs waiting in memory, by status, to the service-level counts. */
    public void flushStats() {
        MainProcessKiteflyApi counts = sla();
        if (counts != null) {
            for (java.util.Map.Entry<Integer, java.util.concurrent.atomic.AtomicInteger> entry : pendingCounts.entrySet()) {
                // For example, status 1 is written under "pendingCount1". The stored value is
                // replaced, not added to, so each flush writes the current in-memory count.
                counts.setCount(entry.getValue().get(), "pendingCount" + entry.getKey());
            }
        }
    }

    public void onLogsSaved(java.util.List<?> logs) {
        MainProcessKiteflyApi counts = sla();
        if (counts != null) {
            counts.addCount(logs.size(), "save2DBCount");
        }
    }

    public void onSaveFailed(int count) {
        MainProcessKiteflyApi counts = sla();
        if (counts != null) {
            counts.addCount(count, "insertDBFailedCount");
        }
    }

    private MainProcessKiteflyApi sla() {
        // This is double-checked on the volatile field so the counts object is made once. Before
        // application is known it returns null, and callers then record nothing.
        if (sla == null && application != null) {
            synchronized (this) {
                if (sla == null) {
                    sla = new MainProcessKiteflyApi(application);
                    // The stored counts load lazily, off the caller's thread.
                    com.sankuai.android.jarvis.Jarvis.obtainExecutor().execute(new WorkerTask(2, sla));
                }
            }
        }
        return sla;
    }
}
