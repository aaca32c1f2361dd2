/*
 * Keeps one process-wide micro session id, a random upper-case UUID, which is reused while
 * accesses keep arriving and replaced after an idle gap. All state lives in three static fields
 * guarded by the class lock. accessValidMicroSessionID reads and renews the id, and
 * accessMicroSessionWhenASAQ renews it before switching the foreground flag.
 * buildMicroSessionParams and updateMicroSessionWithMicroSessionParams export and restore the same
 * three values as a string map with the same keys.
 */
package com.meituan.android.common.statistics.microsession;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.statistics.utils.LogUtil;
import com.sankuai.common.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MicroSessionManager {
    public static final String KEY_MICRO_SESSION_ID = "micro_msid";
    private static final String KEY_LAST_ACCESS_MICRO_SESSION_ID_TIME = "last_access_micro_session_id_time";
    private static final String KEY_APP_FOREGROUND = "app_foreground";
    public static final String KEY_MICRO_SESSION_PARAMS = "micro_session";
    /**
     * timer threshold, when more than the limit, new micro session id would be allocated
     * <p>
     * ms
     */
    private static final long TIME_THRESHOLD_FOREGROUND = 1 * 60 * 1000;
    /**
     * Idle limit used while the flag says background, half of the sixty-second foreground limit.
     */
    private static final long TIME_THRESHOLD_BACKGROUND = 30 * 1000;
    private static String sMicroSessionID;
    /**
     * Elapsed-realtime reading at the last access; zero until the first access, and whatever a
     * restore supplies afterwards.
     */
    private static long sLastAccessMicroSessionIDTime;
    private static boolean sIsAppForeground = true;

    private MicroSessionManager() {
    }

    public static void accessMicroSessionWhenASAQ(boolean isInForeground) {
        LogUtil.log("start access micro session when AS/AQ");

        // the foreground flag is only updated after the micro session id has been accessed
        synchronized (MicroSessionManager.class) {
            accessValidMicroSessionID();

            // Switching only after the access means the gap that just ended is judged by the
            // threshold of the state the app was in during that gap.
            sIsAppForeground = isInForeground;
        }
    }

    public static String accessValidMicroSessionID() {
        LogUtil.log("start access valid micro session id");

        synchronized (MicroSessionManager.class) {
            long currentTime = getCurrentTime();
            long timeThreshold = sIsAppForeground ? TIME_THRESHOLD_FOREGROUND : TIME_THRESHOLD_BACKGROUND;
            // Example: in foreground with the last access at 100000 ms, a call at 170000 ms sees a
            // gap of 70000 > 60000 and gets a new id, while a call at 150000 ms keeps the id. A
            // null or empty id always forces a new one.
            if (currentTime - sLastAccessMicroSessionIDTime > timeThreshold || TextUtils.isEmpty(sMicroSessionID)) {
                updateMicroSession(generateMicroSessionID(), currentTime);
            } else {
                // still within the threshold, only refresh the last access time
                sLastAccessMicroSessionIDTime = currentTime;
            }

            LogUtil.log("valid micro session id accessed: " + sMicroSessionID);
            return sMicroSessionID;
        }
    }

    public static Map<String, String> buildMicroSessionParams() {
        Map<String, String> microSessionParams = new HashMap<>();
        synchronized (MicroSessionManager.class) {
            // The three entries are read under one lock so they match each other; the id is null
            // before any access.
            microSessionParams.put(KEY_MICRO_SESSION_ID, sMicroSessionID);
            microSessionParams.put(KEY_LAST_ACCESS_MICRO_SESSION_ID_TIME, String
                    .valueOf(sLastAccessMicroSessionIDTime));
            microSessionParams.put(KEY_APP_FOREGROUND, String.valueOf(sIsAppForeground));
        }

        LogUtil.log("build micro session params: " + microSessionParams);
        return microSessionParams;
    }

    private static String generateMicroSessionID() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    private static long getCurrentTime() {
        // Elapsed realtime is monotonic and counts through sleep, so wall-clock changes cannot
        // shrink or stretch a gap.
        return SystemClock.elapsedRealtime();
    }

    private static void updateMicroSession(String newMicroSessionID, long currentTime) {
        // Callers already hold this lock; Java monitors are reentrant, so the nested lock does not
        // block.
        synchronized (MicroSessionManager.class) {
            LogUtil.log("new micro session id " + newMicroSessionID + ", at time " + currentTime);
            sMicroSessionID = newMicroSessionID;
            sLastAccessMicroSessionIDTime = currentTime;
        }
    }

    /**
     * A null map leaves the state untouched. A missing id key gives a null id, which forces a new
     * id on the next access, and a missing foreground key sets background because
     * Boolean.parseBoolean(null) is false.
     */
    public static void updateMicroSessionWithMicroSessionParams(Map<String, String> microSessionParams) {
        LogUtil.log("update micro session with micro session params: " + microSessionParams);
        if (microSessionParams == null) {
            return;
        }

        synchronized (MicroSessionManager.class) {
            sMicroSessionID = microSessionParams.get(KEY_MICRO_SESSION_ID);
            sLastAccessMicroSessionIDTime = NumberUtils.parseLong(0L, microSessionParams.get(
                    KEY_LAST_ACCESS_MICRO_SESSION_ID_TIME));
            sIsAppForeground = Boolean.parseBoolean(microSessionParams.get(KEY_APP_FOREGROUND));
        }
    }
}
