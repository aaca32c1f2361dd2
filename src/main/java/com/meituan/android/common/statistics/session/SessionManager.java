package com.meituan.android.common.statistics.session;

import android.content.Context;

import java.util.UUID;

/**
 * The analytics session of this process: a session id and an app session id, made on first ask,
 * or taken over from the session another process hands over.
 */
public final class SessionManager {
    private static volatile String sessionId;
    private static volatile String appSessionId;

    private SessionManager() {
    }

    /**
     * Synchronized so threads asking at the same time get the same id; the context is not used.
     */
    public static synchronized String getOrNewSessionId(Context context) {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }

    public static synchronized String getOrNewAppSessionId(Context context) {
        if (appSessionId == null) {
            appSessionId = UUID.randomUUID().toString();
        }
        return appSessionId;
    }

    /** Takes over the handed-over session's ids, those it has. */
    public static synchronized void takeOver(SessionBean bean) {
        // A null field keeps this process's id; a handed-over id replaces even one already made.
        if (bean == null) {
            return;
        }
        if (bean.msid != null) {
            sessionId = bean.msid;
        }
        if (bean.appSession != null) {
            appSessionId = bean.appSession;
        }
    }
}
