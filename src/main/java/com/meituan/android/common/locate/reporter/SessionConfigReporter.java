package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The gray-release switches of the session config, read from the locate config store: the user
 * sessions it covers (comma separated, "user_sessions") and whether the inner and outer gray
 * releases are on.
 */
public final class SessionConfigReporter {
    private static volatile SessionConfigReporter instance;

    /**
     * Static and set only when the first getInstance finds the store; otherwise it stays "".
     */
    public static volatile String userSessions = "";

    public boolean innerGrayEnabled;
    public boolean outerGrayEnabled;

    public static SessionConfigReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionConfigReporter.class) {
                if (instance == null) {
                    SessionConfigReporter reporter = new SessionConfigReporter();
                    // With no store both gray switches stay false; values are read once, so later
                    // store changes are not seen.
                    SharedPreferences preferences = ConfigManager2.getPreferences(context);
                    if (preferences != null) {
                        userSessions = preferences.getString("user_sessions", "");
                        reporter.innerGrayEnabled = preferences.getBoolean("inner_gray_enabled", false);
                        reporter.outerGrayEnabled = preferences.getBoolean("outer_gray_enabled", false);
                    }
                    instance = reporter;
                }
            }
        }
        return instance;
    }
}
