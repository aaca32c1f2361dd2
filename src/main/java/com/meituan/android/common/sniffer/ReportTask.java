// Interim: the first-commit ReportTask stays in pending/ (it needs the monitoring part's Babel and
// sniffer beans); this holds only what the storage center calls, and gives way to it.
package com.meituan.android.common.sniffer;

import java.util.HashMap;

/**
 * 用于上报监控的runnable
 */
public final class ReportTask implements Runnable {

    public final String module, type, extraJson, business, describe;
    public final HashMap customFields;
    public final boolean wrong;
    public final long weight;

    public ReportTask(long weight, String module, String type, String extraJson, String business, String describe, HashMap cfs, boolean wrong) {
        this.module = module;
        this.type = type;
        this.wrong = wrong;
        this.extraJson = extraJson;
        this.business = business;
        this.describe = describe;
        this.weight = weight;
        this.customFields = cfs;
    }

    @Override
    public final void run() {
        android.util.Log.i("sniffer", module + "/" + type + " " + business + " " + weight);
    }
}
