package com.dianping.monitor.impl;

import android.content.Context;

/**
 * The base of an app's own network monitor: the short-named base monitor, under the name the
 * monitors extend.
 */
public abstract class MonitorConfig2 extends b {
    public MonitorConfig2(Context context, int appId) {
        super(context, appId);
    }
}
