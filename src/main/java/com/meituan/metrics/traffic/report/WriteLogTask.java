/*
 * Carries one entry's tags and details and, when a() runs, writes them through
 * NetLogWriter.writeToLogan.
 */
package com.meituan.metrics.traffic.report;

import com.google.common.util.concurrent.o;

import java.util.HashMap;

import org.json.JSONObject;

public final class WriteLogTask extends o {
    /**
     * Both are held by reference until a() runs.
     */
    public final HashMap tags;
    public final JSONObject details;

    public WriteLogTask(HashMap tags, JSONObject details) {
        super(2);
        this.tags = tags;
        this.details = details;
    }

    @Override
    public final void a() {
        NetLogWriter.writeToLogan(this.tags, this.details);
    }
}
