package com.dianping.monitor.impl;

import android.content.Context;

/**
 * The base of an app's own network monitor: the short-named base monitor, under the name the
 * monitors extend.
 */
public abstract class MonitorConfig2 extends BaseMonitorService {
    /** The group the monitor reports for, or null. */
    public final String group;

    public MonitorConfig2(Context context, int appId) {
        // Leaves group null.
        this(context, appId, null);
    }

    public MonitorConfig2(Context context, int appId, String group) {
        // The app id becomes the base's type, and so the report manager's platform text.
        super(context, appId);
        this.group = group;
    }
}
