package com.dianping.monitor.impl;

import android.content.Context;

import com.meituan.android.common.metricx.MetricxSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base of the network monitors: the context and app type they report for, and
 * the union id their reports carry. As a monitor service each command's result becomes a line of
 * its report batch (a ReportManager under the app type); flush uploads the batch to the collector
 * ("metricx.collector", path /cat), and without a collector the lines stay queued.
 */
public class BaseMonitorService implements com.dianping.monitor.MonitorService {
    public final Context context;
    public final int type;
    private ReportManager manager;

    public BaseMonitorService(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public String getUnionid() {
        return "";
    }

    /** The container the reports come from: 0, the app itself. */
    public int containerType() {
        return 0;
    }

    /**
     * Made once per service, with the app type as its platform text and "1" as its SDK version.
     */
    public synchronized ReportManager reportManager() {
        if (manager == null) {
            manager = new ReportManager(context, String.valueOf(type), "1");
        }
        return manager;
    }

    /** A url is reported under itself as the command. */
    @Override
    public String getCommand(String url) {
        return url;
    }

    @Override
    public void flush() {
        // With no collector set, nothing is taken off the queue, so the lines wait for a later
        // flush.
        String collector = MetricxSettings.collectorUrl();
        ReportManager reportManager = reportManager();
        if (collector == null || reportManager.records.isEmpty()) {
            return;
        }
        // Copying first and removing only the copied lines keeps lines added during the flush for
        // the next one.
        List<String> batch = new ArrayList<>(reportManager.records);
        reportManager.records.removeAll(batch);
        // The single-thread executor keeps batch uploads from overlapping.
        MonitorQueue.EXECUTOR.execute(new ReportSendTask(reportManager, batch, collector + "/cat", 3, getUnionid()));
    }

    @Override
    public void pv(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse) {
        // The shorter overloads fill in the defaults: no ip, no extra text, and a sample rate of
        // 1.
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, elapse, "", "", 1);
    }

    @Override
    public void pv3(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, String ip) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, elapse, ip, "", 1);
    }

    @Override
    public void pv3(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, String ip, int sampleRate) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, elapse, ip, "", sampleRate);
    }

    @Override
    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, String ip, String extend) {
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, elapse, ip, extend, 1);
    }

    @Override
    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, String ip, String extend, int sampleRate) {
        // Null ip or extra text becomes an empty field, so a line never carries the text "null".
        reportManager().monitorService.pv4(time, command, network, tunnel, code, requestBytes, responseBytes, elapse,
                ip == null ? "" : ip, extend == null ? "" : extend, sampleRate);
    }

    /** The extended form: only the fields of a command line are kept. */
    @Override
    public void pvCat(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int elapse, int sampleRate, String ip, String extend, int retry, String region, String business, String tag, HashMap tags, HashMap values, String category, String detail) {
        // Retry, region, business, tags, values, category and detail are dropped.
        pv4(time, command, network, tunnel, code, requestBytes, responseBytes, elapse, ip, extend, sampleRate);
    }
}
