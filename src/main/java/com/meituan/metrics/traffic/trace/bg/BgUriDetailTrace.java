/*
 * Breaks background mobile traffic down by key instead of keeping one running total, accumulating
 * DetailUnit counters in traceMap and flushing them to TraceStorage. The constructor used picks
 * the mode. With a name, mode 0 keys by a TrafficBgRecord built from the stripped URL, channel,
 * business and background-play flag of records from the matching business or from mtlive. Without
 * one, mode 1 traces under "URIDetail", keys by stripped URL or record key, and splits mtWebview
 * traffic by referer through addTraffic. Each flush writes one row per map entry and empties the
 * map; reports read a day's rows back as JSON, in mode 1 only the 20 largest.
 */
package com.meituan.metrics.traffic.trace.bg;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.RequestInfo;
import com.meituan.metrics.traffic.trace.DetailUnit;
import com.meituan.metrics.traffic.trace.ExtendedDetailUnit;
import com.meituan.metrics.traffic.trace.TraceStorage;
import com.meituan.metrics.traffic.TrafficBgRecord;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.common.utils.NetworkUtils;
import com.meituan.passport.recommend.EventStreamEncoder;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BgUriDetailTrace extends BgTrafficTrace {
    /**
     * Shared by the intercept, save and clear paths. Keys are TrafficBgRecord in mode 0 and String
     * in mode 1; values are DetailUnit or, for WebView keys in mode 1, ExtendedDetailUnit.
     */
    public final ConcurrentHashMap traceMap;
    // 0: background traffic per business record, 1: background traffic per URI
    public final int mode;

    /**
     * Mode 0; records are matched when "bg_" plus their business name equals the name this trace
     * ends up with.
     */
    public BgUriDetailTrace(String str) {
        super(str);
        this.traceMap = new ConcurrentHashMap<>();
        this.mode = 0;
    }

    /**
     * Mode 1; "URIDetail" is not "downloadManager", so the parent constructor schedules no extra
     * task here.
     */
    public BgUriDetailTrace() {
        super("URIDetail");
        this.traceMap = new ConcurrentHashMap<>();
        this.mode = 1;
    }

    @Override
    public final void clearStorage() {
        // Both modes drop the in-memory map and the stored rows; only the order of the two steps
        // differs.
        int i = this.mode;
        if (i == 0) {
            this.traceMap.clear();
            super.clearStorage();
            return;
        }
        super.clearStorage();
        this.traceMap.clear();
    }

    @Override
    public final JSONArray fetchTraceForReport(long reportDate, EventStreamEncoder eventStreamEncoder) {
        LinkedList<ContentValues> rows;
        switch (this.mode) {
            case 0:
                // Mode 0 reads every row for this trace and day, including the grouping columns
                // channel, business and enable_bg_play.
                Pair result = TraceStorage.getInstance().query(new String[]{"traffic_key", "process_name", "business", "channel", "enable_bg_play", "background_mobile", "up", "down"}, "type=? and date=?", new String[]{this.name, String.valueOf(reportDate)}, null, null);
                if (TextUtils.isEmpty((CharSequence) result.first)) {
                    rows = (LinkedList<ContentValues>) result.second;
                } else {
                    // On a query error a single placeholder row with -1 byte counts is emitted in
                    // place of the data, with no uri, business or channel.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("background_mobile", -1);
                    contentValues.put("up", -1);
                    contentValues.put("down", -1);
                    rows = new LinkedList<>();
                    rows.add(contentValues);
                    new HashMap().put("failMsg", result.first);
                }
                JSONArray jSONArray = new JSONArray();
                for (ContentValues row : rows) {
                    try {
                        // A row without a numeric byte column throws on unboxing; the catch logs
                        // it and moves on to the next row.
                        long longValue = row.getAsLong("background_mobile").longValue();
                        if (longValue != 0) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("processName", row.getAsString("process_name"));
                            jSONObject.put("uri", row.getAsString("traffic_key"));
                            jSONObject.put("business", row.getAsString("business"));
                            jSONObject.put("channel", row.getAsString("channel"));
                            jSONObject.put("backgroundMobileTotal", longValue);
                            jSONObject.put("upTotal", row.getAsLong("up").longValue());
                            jSONObject.put("downTotal", row.getAsLong("down").longValue());
                            jSONObject.put("enableBgPlay", row.getAsString("enable_bg_play"));
                            jSONArray.put(jSONObject);
                        }
                    } catch (Throwable th) {
                        MetricxLogs.getLogger().logArgs("BgBusinessMobileTrafficTrace", new Object[]{"fetchTraceForReport name:", this.name, "，error:", th});
                    }
                }
                String.valueOf(jSONArray);
                // Mode 0 returns null when nothing is left, whereas mode 1 below returns an array
                // even when it is empty.
                if (jSONArray.length() <= 0) {
                    return null;
                }
                return jSONArray;
            default:
                // Mode 1 only asks for rows with at least 1 background mobile byte, largest first
                // and capped at 20, so smaller keys never reach the report.
                Pair queryResult = TraceStorage.getInstance().query(new String[]{"process_name", "traffic_key", "background_mobile", "up", "down", "count"}, "type=? and date=? and background_mobile>=? ", new String[]{this.name, String.valueOf(reportDate), String.valueOf(1)}, "background_mobile desc", String.valueOf(20));
                JSONArray jSONArray2 = new JSONArray();
                if (TextUtils.isEmpty((CharSequence) queryResult.first)) {
                    for (ContentValues contentValues2 : (LinkedList<ContentValues>) queryResult.second) {
                        try {
                            long longValue2 = contentValues2.getAsLong("background_mobile").longValue();
                            if (longValue2 != 0) {
                                JSONObject jSONObject2 = new JSONObject();
                                jSONObject2.put("processName", contentValues2.getAsString("process_name"));
                                jSONObject2.put("bgURI", contentValues2.getAsString("traffic_key"));
                                jSONObject2.put("backgroundMobileTotal", longValue2);
                                jSONObject2.put("upTotal", contentValues2.getAsLong("up").longValue());
                                jSONObject2.put("downTotal", contentValues2.getAsLong("down").longValue());
                                // The count is read back as a string, so it appears in the JSON as
                                // text.
                                jSONObject2.put("count", contentValues2.getAsString("count"));
                                jSONArray2.put(jSONObject2);
                            }
                        } catch (Throwable th2) {
                            MetricxLogs.getLogger().logArgs("BgURLDetailTrafficTrace", new Object[]{"fetchTraceForReport first为空，error:", th2.getLocalizedMessage()});
                        }
                    }
                } else {
                    // On a query error the message itself is put under "uri" with -1 totals, so
                    // the report carries one entry describing the failure.
                    try {
                        JSONObject jSONObject3 = new JSONObject();
                        jSONObject3.put("uri", queryResult.first);
                        jSONObject3.put("backgroundMobileTotal", -1);
                        jSONObject3.put("upTotal", -1);
                        jSONObject3.put("downTotal", -1);
                        jSONArray2.put(jSONObject3);
                    } catch (Throwable th3) {
                        MetricxLogs.getLogger().logArgs("BgURLDetailTrafficTrace", new Object[]{"fetchTraceForReport first不为空，error:", th3.getLocalizedMessage()});
                    }
                }
                String.valueOf(jSONArray2);
                return jSONArray2;
        }
    }

    @Override
    public void onTrafficIntercepted(TrafficRecord trafficRecord, int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 counts only while enabled, off Wi-Fi and for a non-null record.
                if (this.flag && !NetworkUtils.isWifiConnected((Context) MetricsContextHolder.getInstance().context) && trafficRecord != null) {
                    // A record qualifies as live traffic when it carries a TrafficBgRecord and its
                    // source is "mtlive", or as this trace's business when "bg_" plus its business
                    // name equals the trace name. For live traffic the URL, channel, business and
                    // play flag come from the attached TrafficBgRecord instead of the record
                    // itself.
                    boolean isLive = trafficRecord.getTrafficBgRecord() != null && trafficRecord.getDetail() != null && TextUtils.equals("mtlive", trafficRecord.getDetail().source);
                    boolean isSameBusiness = TextUtils.equals("bg_" + trafficRecord.businessName, this.name);
                    if (isLive || isSameBusiness) {
                        TrafficBgRecord trafficBgRecord = new TrafficBgRecord();
                        new HashMap();
                        String url = isLive ? trafficRecord.getTrafficBgRecord().url : trafficRecord.getUrl();
                        String channel = isLive ? trafficRecord.getTrafficBgRecord().channel : trafficRecord.channel;
                        String business = isLive ? trafficRecord.getTrafficBgRecord().business : trafficRecord.businessName;
                        boolean enableBgPlay = false;
                        if (isLive) {
                            enableBgPlay = trafficRecord.getTrafficBgRecord().enableBgPlay;
                        } else {
                            // For other records the play flag is true only when extraMap holds a
                            // Boolean true under "enableBgPlay"; a missing map or key leaves it
                            // false.
                            Map<String, Object> extraMap = trafficRecord.extraMap;
                            if (extraMap != null) {
                                Boolean bgPlay = (Boolean) extraMap.get("enableBgPlay");
                                if (bgPlay != null && bgPlay) {
                                    enableBgPlay = true;
                                }
                            }
                        }
                        // keep only scheme, host and path of the URL
                        String trafficKey = null;
                        // The key keeps scheme, host and path and drops port, query and fragment,
                        // so requests that differ only in parameters share one key. An empty or
                        // unparsable URL leaves the key null, and a URL without a host puts the
                        // text "null" where the host would be.
                        if (!TextUtils.isEmpty(url)) {
                            try {
                                URI uri = new URI(url);
                                trafficKey = uri.getScheme() + "://" + uri.getHost() + uri.getPath();
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        trafficBgRecord.url = trafficKey;
                        trafficBgRecord.channel = channel;
                        trafficBgRecord.business = business;
                        trafficBgRecord.enableBgPlay = enableBgPlay;
                        long rxBytes = trafficRecord.rxBytes;
                        long txBytes = trafficRecord.txBytes;
                        // The TrafficBgRecord built from all four fields is the map key. A key not
                        // yet present starts its DetailUnit from this record's bytes; otherwise
                        // the bytes are added to the existing unit.
                        if (this.traceMap.containsKey(trafficBgRecord)) {
                            DetailUnit detailUnit = (DetailUnit) this.traceMap.get(trafficBgRecord);
                            if (detailUnit != null) {
                                detailUnit.addBackgroundTraffic(rxBytes, txBytes, true);
                            }
                        } else {
                            this.traceMap.put(trafficBgRecord, new DetailUnit(rxBytes, txBytes));
                        }
                        MetricxLogs.getLogger().logFormat("BgBusinessMobileTrafficTrace", "onTrafficIntercepted name:", this.name, trafficRecord.toString());
                    }
                }
                return;
            default:
                // Mode 1 counts only while enabled, off Wi-Fi and when the second argument is
                // 1000.
                if (this.flag && !NetworkUtils.isWifiConnected((Context) MetricsContextHolder.getInstance().context) && i == 1000) {
                    // With a URL the key is its scheme, host and path, as in mode 0, but a parse
                    // failure is logged and the record is dropped. Without a URL the record's own
                    // key is used, and a record with neither is ignored.
                    if (!TextUtils.isEmpty(trafficRecord.getUrl())) {
                        try {
                            URI uri2 = new URI(trafficRecord.getUrl());
                            addTraffic(uri2.getScheme() + "://" + uri2.getHost() + uri2.getPath(), trafficRecord);
                        } catch (Throwable th) {
                            MetricxLogs.getLogger().logArgs("BgURLDetailTrafficTrace", new Object[]{"onTrafficIntercepted name:", this.name, th});
                        }
                    } else {
                        String key = trafficRecord.getKey();
                        if (!TextUtils.isEmpty(key)) {
                            addTraffic(key, trafficRecord);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void saveTraceToStorage(EventStreamEncoder eventStreamEncoder) {
        switch (this.mode) {
            case 0:
                ConcurrentHashMap concurrentHashMap = this.traceMap;
                // Nothing is written when no traffic was collected since the last flush.
                if (concurrentHashMap.isEmpty()) {
                    MetricxLogs.getLogger().logFormat("BgBusinessMobileTrafficTrace", "saveTraceToStorage trafficBgRecordMap为空，无需更新直接返回，name:", this.name);
                    return;
                }
                LinkedList linkedList = new LinkedList();
                // Each entry becomes one row stamped with the day loaded in setFlag and the
                // current process name.
                for (Map.Entry entry : (Set<Map.Entry>) concurrentHashMap.entrySet()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("date", Long.valueOf(this.date));
                    contentValues.put("process_name", ProcessUtils.getCurrentProcessName());
                    contentValues.put("business", ((TrafficBgRecord) entry.getKey()).business);
                    contentValues.put("channel", ((TrafficBgRecord) entry.getKey()).channel);
                    contentValues.put("type", this.name);
                    contentValues.put("traffic_key", ((TrafficBgRecord) entry.getKey()).url);
                    contentValues.put("background_mobile", Long.valueOf(((DetailUnit) entry.getValue()).bgMobileTotal));
                    contentValues.put("up", Long.valueOf(((DetailUnit) entry.getValue()).upTotal));
                    contentValues.put("down", Long.valueOf(((DetailUnit) entry.getValue()).downTotal));
                    // The play flag is stored as the text "true" or "false" and read back as a
                    // string by fetchTraceForReport.
                    contentValues.put("enable_bg_play", String.valueOf(((TrafficBgRecord) entry.getKey()).enableBgPlay));
                    linkedList.add(contentValues);
                    String.valueOf(entry.getKey());
                }
                MetricxLogs.getLogger().logFormat("BgBusinessMobileTrafficTrace", "saveTraceToStorage getName:", this.name, "，cvs:", linkedList);
                // The map is emptied before the upsert so the next flush only carries traffic
                // counted after this point.
                concurrentHashMap.clear();
                // upsert receives the byte columns apart from seven descriptive columns, which
                // include every field of the TrafficBgRecord key along with type, day and process.
                TraceStorage.getInstance().upsert(linkedList, new String[]{"background_mobile", "up", "down", "count"}, new String[]{"enable_bg_play", "process_name", "channel", "business", "type", "traffic_key", "date"}, false, null);
                return;
            default:
                ConcurrentHashMap concurrentHashMap2 = this.traceMap;
                // Mode 1 writes the same kind of rows, keyed by the URL or record key string, and
                // also stores each unit's request count.
                if (concurrentHashMap2.size() != 0) {
                    LinkedList linkedList2 = new LinkedList();
                    for (Map.Entry entry2 : (Set<Map.Entry>) concurrentHashMap2.entrySet()) {
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("date", Long.valueOf(this.date));
                        contentValues2.put("process_name", ProcessUtils.getCurrentProcessName());
                        contentValues2.put("type", this.name);
                        contentValues2.put("traffic_key", (String) entry2.getKey());
                        contentValues2.put("up", Long.valueOf(((DetailUnit) entry2.getValue()).upTotal));
                        contentValues2.put("down", Long.valueOf(((DetailUnit) entry2.getValue()).downTotal));
                        contentValues2.put("background_mobile", Long.valueOf(((DetailUnit) entry2.getValue()).bgMobileTotal));
                        contentValues2.put("count", Integer.valueOf(((DetailUnit) entry2.getValue()).count));
                        linkedList2.add(contentValues2);
                        MetricxLogs.getLogger().logFormat("BgURLDetailTrafficTrace", "saveTraceToStorage:", entry2.getKey(), "------->", entry2.getValue().toString());
                        String str = (String) entry2.getKey();
                        String.valueOf(entry2.getValue());
                    }
                    // Cleared before the upsert, as in mode 0, so a later flush does not write
                    // these entries again.
                    concurrentHashMap2.clear();
                    // Only type, key, day and process are passed as descriptive columns here,
                    // since mode 1 rows have no channel, business or play flag.
                    TraceStorage.getInstance().upsert(linkedList2, new String[]{"background_mobile", "up", "down", "count"}, new String[]{"type", "traffic_key", "date", "process_name"}, false, null);
                    return;
                }
                return;
        }
    }

    // adds the record's traffic to the unit for this key; WebView traffic is also split by referer
    public void addTraffic(String key, TrafficRecord trafficRecord) {
        // A unit's kind is fixed when its key is first seen. Once a key holds an
        // ExtendedDetailUnit, every later record for it also updates the referer split, whatever
        // that record's source.
        DetailUnit detailUnit = (DetailUnit) this.traceMap.get(key);
        if (detailUnit != null) {
            if (detailUnit instanceof ExtendedDetailUnit) {
                ExtendedDetailUnit webviewUnit = (ExtendedDetailUnit) detailUnit;
                long rxBytes = trafficRecord.rxBytes;
                long txBytes = trafficRecord.txBytes;
                String referer = trafficRecord.getMTWebviewReferer();
                webviewUnit.addBackgroundTraffic(rxBytes, txBytes, true);
                HashMap refererTraffic = webviewUnit.extras;
                // extras keeps a running byte sum per referer. With 1000 bytes stored for a
                // referer, a record receiving 300 and sending 100 raises it to 1400, and a
                // referer's first record starts it at its own sum; a null referer is kept as its
                // own HashMap key.
                if (refererTraffic.containsKey(referer)) {
                    refererTraffic.put(referer, (Long) refererTraffic.get(referer) + rxBytes + txBytes);
                    return;
                }
                refererTraffic.put(referer, rxBytes + txBytes);
                return;
            }
            detailUnit.addBackgroundTraffic(trafficRecord.rxBytes, trafficRecord.txBytes, true);
            return;
        }
        // A new key gets an ExtendedDetailUnit with a fresh referer map only when the record's
        // source is "mtWebview"; any other source, or a record without detail, gets a plain
        // DetailUnit.
        RequestInfo detail = trafficRecord.getDetail();
        DetailUnit newUnit;
        if (detail != null && TextUtils.equals("mtWebview", detail.source)) {
            long rxBytes = trafficRecord.rxBytes;
            long txBytes = trafficRecord.txBytes;
            String referer = trafficRecord.getMTWebviewReferer();
            ExtendedDetailUnit webviewUnit = new ExtendedDetailUnit(rxBytes, txBytes);
            newUnit = webviewUnit;
            (webviewUnit.extras = new HashMap<>()).put(referer, rxBytes + txBytes);
        } else {
            long rxBytes = trafficRecord.rxBytes;
            long txBytes = trafficRecord.txBytes;
            newUnit = new DetailUnit(rxBytes, txBytes);
        }
        this.traceMap.put(key, newUnit);
    }
}
