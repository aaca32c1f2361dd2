package com.meituan.android.common.locate;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.meituan.android.common.locate.locator.Locator;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.util.LogUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the locators while someone actively asks for locations, keeps the last fix, and hands
 * each fix to the active and passive listeners on the main thread.
 */
public class MasterLocatorImpl implements GotLocationListener {
    /** A cached fix older than this is not replayed to a new listener. */
    public static final long CACHE_VALID_MILLIS = 60000L;

    public final Context context;
    /**
     * Copy-on-write sets let start and onLocationGot iterate a snapshot while other threads add
     * locators or listeners.
     */
    public final List<Locator> locators = new CopyOnWriteArrayList<>();
    public final Set<MtLocationInfo.MtLocationInfoListener> activeMtListeners = new CopyOnWriteArraySet<>();
    public final Set<MtLocationInfo.MtLocationInfoListener> passiveMtListeners = new CopyOnWriteArraySet<>();
    public final Set<GotLocationListener> activeListeners = new CopyOnWriteArraySet<>();
    public final Set<GotLocationListener> passiveListeners = new CopyOnWriteArraySet<>();
    public final AtomicInteger mRequestCount = new AtomicInteger();
    /** The last fix, replayed to listeners that join later. */
    public volatile MtLocationInfo mtLocationInfo;
    /** The last error result, replayed the same way. */
    public volatile MtLocationInfo mtErrorInfo;
    /** The cache the last replay came from. */
    public volatile MtLocationInfo locationInfo = new MtLocationInfo(null, true);
    /**
     * Every delivery and Wi-Fi poll runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The locate config store, and what the start-up read from it (ms). */
    public SharedPreferences sp;
    public long pastTime;
    public long networkWaitTime;
    private volatile long lastFixElapsed;
    private volatile boolean running;

    public MasterLocatorImpl(Context context) {
        this.context = context;
    }

    /**
     * Outside the main process no scan broadcast arrives, so the Wi-Fi results are read every
     * networkWaitTime ms instead.
     */
    public void initWiFiCheckPoll() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WifiInfoProvider.getInstance(context).fetchScanResults();
                // The poll posts itself again, reading networkWaitTime each time with a floor of 1
                // s. Example: 0 gives a poll every 1000 ms, 5000 gives every 5000 ms.
                mainHandler.postDelayed(this, Math.max(networkWaitTime, 1000L));
            }
        }, Math.max(networkWaitTime, 1000L));
    }

    public void addLocator(Locator locator) {
        // A locator is added once. Its listener is set before it can start, so its first fix is
        // not lost.
        if (locator != null && !locators.contains(locator)) {
            locator.listener = this;
            locators.add(locator);
            // A locator added while running starts at once.
            if (running) {
                locator.start();
            }
        }
    }

    /** A listener gets no replay once the cached fix is older than {@link #CACHE_VALID_MILLIS}. */
    public boolean isNoUseCache(MtLocationInfo.MtLocationInfoListener listener) {
        // elapsedRealtime ignores wall-clock changes. Example: a fix at 100000 ms and now at
        // 170000 ms is 70000 ms old, over the limit, so no replay.
        return listener == null || SystemClock.elapsedRealtime() - lastFixElapsed > CACHE_VALID_MILLIS;
    }

    public void insertCacheIndex(int cacheIndex) {
        MtLocationInfo cached = mtLocationInfo;
        if (cached != null) {
            // The index is set on the cached object itself, which listeners may already hold.
            cached.cacheIndex = cacheIndex;
        }
    }

    /** Hands one result to one listener on the main thread; false when there is nothing to give. */
    public boolean start(MtLocationInfo.MtLocationInfoListener listener, MtLocationInfo info) {
        if (listener == null || info == null) {
            return false;
        }
        // Posting moves delivery onto the main thread even when a locator thread calls. true means
        // posted, not delivered.
        mainHandler.post(new LocationNotifyTask(listener, info));
        return true;
    }

    /** Starts the locators when the first active request arrives. */
    public synchronized void startByCondition(MtLocationInfo.MtLocationInfoListener listener) {
        // This starts only when at least one request is counted and the locators are not running;
        // a second call does nothing.
        if (running || mRequestCount.get() <= 0) {
            return;
        }
        running = true;
        for (Locator locator : locators) {
            locator.start();
        }
        LogUtils.d("MasterLocatorImpl started " + locators.size() + " locators");
    }

    /** Stops the locators once no active request is left. */
    public synchronized void stopByCondition(MtLocationInfo.MtLocationInfoListener listener) {
        // This stops only when no request is counted and no active listener is left.
        if (!running || mRequestCount.get() > 0 || !activeMtListeners.isEmpty()) {
            return;
        }
        running = false;
        for (Locator locator : locators) {
            locator.stop();
        }
        LogUtils.d("MasterLocatorImpl stopped");
    }

    @Override
    public void onLocationGot(Location location) {
        // A null location is ignored, and the cached fix stays.
        if (location == null) {
            return;
        }
        // An MtLocation is used as it is; a plain Location is wrapped.
        MtLocationInfo info = new MtLocationInfo(location instanceof MtLocation ? (MtLocation) location : new MtLocation(location), false);
        // The time is set before the fix is published, so a reader that sees the new fix also sees
        // its time.
        lastFixElapsed = SystemClock.elapsedRealtime();
        mtLocationInfo = info;
        // Active listeners are posted before passive ones. The main queue keeps that order.
        for (MtLocationInfo.MtLocationInfoListener listener : activeMtListeners) {
            start(listener, info);
        }
        for (MtLocationInfo.MtLocationInfoListener listener : passiveMtListeners) {
            start(listener, info);
        }
    }
}
