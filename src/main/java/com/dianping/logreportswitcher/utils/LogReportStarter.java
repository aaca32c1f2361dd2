/*
 * Starts log reporting by launching a TaskRunnable thread behind the static started flag, and
 * clears a map of WeakReference values on request. startReporting is synchronized. It sets started
 * before the thread is created and resets it if creation or start throws, so after one successful
 * start later calls return, while a failed start can be retried.
 */
package com.dianping.logreportswitcher.utils;

import android.util.Log;

import com.dianping.logreportswitcher.LogReportConfig;
import com.dianping.logreportswitcher.LogReportGlobals;
import com.meituan.metrics.SwitchState;
import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LogReportStarter {

    /**
     * Values are expected to be WeakReference, because clearCache casts each one.
     */
    public static final ConcurrentHashMap weakCache = new ConcurrentHashMap();
    public static boolean enabled;
    /** Whether the switch config is fetched from the test server. */
    public static boolean useTestServer;
    public static AtomicBoolean started;

    /**
     * 清除缓存
     */
    public static void clearCache() {
        ConcurrentHashMap cached = weakCache;
        if (cached != null) {
          for (Map.Entry entry : (Set<Map.Entry>) cached.entrySet()) {
            if (entry != null) {
              WeakReference ref = (WeakReference) entry.getValue();
              // Only live referents are cleared, and the map is emptied below in any case.
              if (ref != null && ref.get() != null) {
                ref.clear();
              }
            }
          }
          cached.clear();
        }
    }

    /**
     * Description: 开始上报
     *
     * @param config 上报需要的各种参数
     */
    public static synchronized void startReporting(LogReportConfig config) {

        // 如果config为空，则直接return
        if (config == null) {
            return;
        }

        // Created lazily inside the class lock, so concurrent first calls share one flag.
        if (started == null) {
            started = new AtomicBoolean(false);
        }

        if (started.get()) {
            return;
        }

        // The flag is set before the thread starts, so a later call returns above even while the
        // first thread is still running.
        if (!started.compareAndSet(false, true)) {
            return;
        }

        try {
            new Thread(new TaskRunnable(4, config)).start();
        } catch (AssertionError | InternalError err) {
            // Resetting the flag lets a later call try again.
            started.set(false);
            SwitchState state = LogReportGlobals.state;
            if (state.isDebug()) {
                Log.getStackTraceString(err);
            }
        } catch (Exception e) {
            started.set(false);
            SwitchState state = LogReportGlobals.state;
            if (state.isDebug()) {
                Log.getStackTraceString(e);
            }
        }

    }
}
