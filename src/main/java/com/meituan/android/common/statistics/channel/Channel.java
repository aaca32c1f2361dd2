package com.meituan.android.common.statistics.channel;

import com.meituan.android.common.statistics.Statistics;

import java.util.Map;

import org.json.JSONObject;

/**
 * A named stream of analytics events: page views and exits, module views, clicks and edits,
 * orders and payments.
 */
public final class Channel {
    public final String name;
    public final Map<String, Map<String, Object>> tags = new java.util.concurrent.ConcurrentHashMap<>();
    /** This channel's own environment values, over the shared default environment. */
    public final Map<String, String> environment = new java.util.concurrent.ConcurrentHashMap<>();
    /** The sequence number of the channel's last event. */
    private final java.util.concurrent.atomic.AtomicLong seq = new java.util.concurrent.atomic.AtomicLong();

    public Channel(String name) {
        this.name = name;
    }

    /**
     * A null bid, cid or label map leaves its key out of the event, because org.json's put removes
     * a key given null.
     */
    private void write(String eventName, String pageInfoKey, String bid, Map valLab, String cid) {
        JSONObject event = new JSONObject();
        try {
            event.put("category", name);
            event.put("nm", eventName);
            event.put("page", pageInfoKey);
            event.put("val_bid", bid);
            event.put("val_cid", cid);
            event.put("val_lab", valLab == null ? null : new JSONObject(valLab));
            // Each event takes the next number, 1 for the first, and numbers are unique across
            // threads.
            event.put("seq", seq.incrementAndGet());
        } catch (Exception e) {
            return;
        }
        Statistics.send(event);
    }

    /** An event another process or a container wrote as JSON, sent on this channel as it is. */
    private void writeRaw(JSONObject evs) {
        // A null event throws inside the try and is dropped. Otherwise the caller's own object is
        // changed and sent.
        try {
            // A category the sender set is kept. Any seq the event carried is replaced by this
            // channel's.
            if (!evs.has("category")) evs.put("category", name);
            evs.put("seq", seq.incrementAndGet());
        } catch (Exception e) {
            return;
        }
        Statistics.send(evs);
    }

    public void writeEventThroughWeb(JSONObject evs, JSONObject options) {
        writeRaw(evs);
    }

    public void writeEventThroughMMP(JSONObject evs, JSONObject options) {
        writeRaw(evs);
    }

    public void writeEvent(String pageInfoKey, com.meituan.android.common.statistics.entity.EventInfo info) {
        // An unknown name leaves nm null, and the event goes out without "nm".
        write(info.nm == null ? null : info.nm.getValue(), pageInfoKey, info.val_bid, info.val_lab, info.val_cid);
    }

    public void writeAutoPageView(String pageInfoKey, Map valLab, com.meituan.android.common.statistics.entity.EventLevel level) {
        write("PV", pageInfoKey, null, valLab, Statistics.getCid(pageInfoKey));
    }

    public void writeAutoPageDisappear(String pageInfoKey, Map valLab) {
        write("PD", pageInfoKey, null, valLab, Statistics.getCid(pageInfoKey));
    }

    public void writePageDisappear(String pageInfoKey, String cid) {
        writePageDisappear(pageInfoKey, cid, null);
    }

    public void writeSystemCheck(String pageInfoKey, String bid, Map valLab, String cid) {
        write("SC", pageInfoKey, bid, valLab, cid);
    }

    /** The labels, with the page's own labels added under them when withPageInfo is set. */
    private static Map withPage(String pageInfoKey, Map valLab, boolean withPageInfo) {
        // Without withPageInfo, the caller's map passes through as given, null included.
        if (!withPageInfo) return valLab;
        Map<String, Object> labels = new java.util.HashMap<>(com.meituan.android.common.statistics.StatisticsDelegate.getInstance().page(pageInfoKey).valLab);
        // Caller labels win on a shared key: page {a:1, b:2} with {b:3} gives {a:1, b:3}.
        if (valLab != null) labels.putAll(valLab);
        return labels;
    }

    public void writeModelView(String pageInfoKey, String bid, Map valLab, String cid, boolean withPageInfo) {
        writeModelView(pageInfoKey, bid, withPage(pageInfoKey, valLab, withPageInfo), cid);
    }

    public void writeModelClick(String pageInfoKey, String bid, Map valLab, String cid, boolean withPageInfo) {
        writeModelClick(pageInfoKey, bid, withPage(pageInfoKey, valLab, withPageInfo), cid);
    }

    public void writeModelEdit(String pageInfoKey, String bid, Map valLab, String cid, boolean withPageInfo) {
        writeModelEdit(pageInfoKey, bid, withPage(pageInfoKey, valLab, withPageInfo), cid);
    }

    public void writeBizOrder(String pageInfoKey, String bid, Map valLab, String cid, boolean withPageInfo) {
        writeBizOrder(pageInfoKey, bid, withPage(pageInfoKey, valLab, withPageInfo), cid);
    }

    public void writeBizPay(String pageInfoKey, String bid, Map valLab, String cid, boolean withPageInfo) {
        writeBizPay(pageInfoKey, bid, withPage(pageInfoKey, valLab, withPageInfo), cid);
    }

    /** Adds the JSON object's values (as text) to this channel's environment. */
    public void updateEnvironment(String json) {
        JSONObject values = com.meituan.android.common.statistics.utils.JsonUtil.parseToJSONObject(json, null);
        // Text that is not a JSON object leaves the environment unchanged.
        if (values == null) return;
        for (java.util.Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Values are stored as text, so 5 becomes "5". Existing keys are overwritten.
            environment.put(key, values.optString(key));
        }
    }

    public void updateBuCityId(String buCityId) {
        if (buCityId != null) environment.put("bu_city_id", buCityId);
    }

    /** The shared default environment with this channel's values over it. */
    public Map<String, String> getAllEnvironment() {
        Map<String, String> all = new java.util.HashMap<>();
        ChannelManager manager = com.meituan.android.common.statistics.StatisticsDelegate.getInstance().getChannelManager();
        // Before setup there is no manager, and only this channel's values are returned.
        if (manager != null) all.putAll(manager.getDefaultEnvironment());
        // Channel values are put last so they win over the default ones.
        all.putAll(environment);
        return all;
    }

    public String getEnvironment() {
        return new JSONObject(getAllEnvironment()).toString();
    }

    public String getEnvironment(String property) {
        return getAllEnvironment().get(property);
    }

    /** Makes the tags known, empty until values are written to them. */
    public void registerTag(String[] names) {
        if (names == null) return;
        for (String tag : names) {
            // putIfAbsent keeps the values of a tag already known. Null names are skipped.
            if (tag != null) tags.putIfAbsent(tag, new java.util.concurrent.ConcurrentHashMap<>());
        }
    }

    public Map<String, Object> getTag(String tag) {
        return tag == null ? null : tags.get(tag);
    }

    public long getSeq() {
        // 0 until the first event is written.
        return seq.get();
    }

    public void writePageView(String pageInfoKey, String cid, Map valLab) {
        // A given cid is kept on the page. A null one leaves the page's cid as it was.
        if (cid != null) com.meituan.android.common.statistics.StatisticsDelegate.getInstance().page(pageInfoKey).cid = cid;
        write("PV", pageInfoKey, null, valLab, cid);
    }

    public void writePageDisappear(String pageInfoKey, String cid, Map valLab) {
        write("PD", pageInfoKey, null, valLab, cid);
    }

    public void writeModelView(String pageInfoKey, String bid, Map valLab, String cid) {
        write("MV", pageInfoKey, bid, valLab, cid);
    }

    public void writeModelClick(String pageInfoKey, String bid, Map valLab, String cid) {
        write("MC", pageInfoKey, bid, valLab, cid);
    }

    public void writeModelEdit(String pageInfoKey, String bid, Map valLab, String cid) {
        write("ME", pageInfoKey, bid, valLab, cid);
    }

    public void writeBizOrder(String pageInfoKey, String bid, Map valLab, String cid) {
        write("BO", pageInfoKey, bid, valLab, cid);
    }

    public void writeBizPay(String pageInfoKey, String bid, Map valLab, String cid) {
        write("BP", pageInfoKey, bid, valLab, cid);
    }

    /**
     * Sends the events held back until a page view, oldest first, each with the environment it was
     * cached with; the page view (null when the wait timed out) is not sent again here.
     */
    public void reportCacheEventListAfterPv(java.util.Queue<DriftHelper.CacheItem> items, JSONObject pageView, boolean timedOut) {
        if (items == null) return;
        for (DriftHelper.CacheItem item : items) {
            // Null items and items without an event are skipped.
            if (item == null || item.eventJsonObj == null) continue;
            try {
                // Replaces any "env" the event had. An item whose environment can't be added is
                // skipped, not sent.
                if (item.environmentMap != null) item.eventJsonObj.put("env", new JSONObject(item.environmentMap));
            } catch (Exception e) {
                continue;
            }
            // The queue is only read here, not emptied.
            Statistics.send(item.eventJsonObj);
        }
    }

    /** Keeps the tag's values, by cid, for the events that follow. */
    public void updateTag(String tag, Map<String, Object> values) {
        // Replaces the tag's values whole. A null tag or map throws, since ConcurrentHashMap takes
        // no nulls.
        tags.put(tag, values);
    }
}
