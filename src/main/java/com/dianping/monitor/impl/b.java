package com.dianping.monitor.impl;

import android.content.Context;

/**
 * The short-named base of the network monitors: the context and app type they report for, and
 * the union id their reports carry.
 */
public class b {
    public final Context context;
    public final int type;

    public b(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public String getUnionid() {
        return "";
    }
}
