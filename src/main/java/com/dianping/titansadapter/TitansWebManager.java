package com.dianping.titansadapter;

import android.app.ActivityThread;
import android.app.Application;
import android.webkit.WebSettings;

/**
 * The container's web settings as the debug panel shows them.
 */
public class TitansWebManager {
    /**
     * The user agent the container's WebViews send, or "" before the app is up.
     */
    public static String ua() {
        // currentApplication is null until the process has bound its Application, so callers that
        // early get "" instead of a user agent.
        Application application = ActivityThread.currentApplication();
        return application == null ? "" : WebSettings.getDefaultUserAgent(application);
    }
}
