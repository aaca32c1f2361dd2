/*
 * Builds one shared Settings2 at class load, with empty collections and page names, zero counts
 * and false flags, and exposes it beside a page history list. DEFAULT_CONFIG is a single instance,
 * so field changes made through it are seen by every reader.
 */
package com.meituan.android.common.metricx.helpers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.WeakHashMap;

public abstract class DefaultSettings {

    public static final Settings2 DEFAULT_CONFIG;
    /** The pages shown so far, oldest first. */
    public static final LinkedList<String> pageHistory = new LinkedList<>();

    static {
        Settings2 settings = new Settings2();
        settings.started = false;
        settings.activityStack = new LinkedList<>();
        settings.activityMap = new WeakHashMap<>();
        settings.current = null;
        settings.listeners = new ArrayList<>();
        settings.topPageName = "";
        settings.prevPageName = "";
        settings.launchPageName = "";
        settings.defaultPageName = "";
        settings.pageKey = "";
        settings.pageNameOption = "";
        settings.startedCount = 0;
        settings.resumedCount = 0;
        settings.finished = false;
        DEFAULT_CONFIG = settings;
    }
}
