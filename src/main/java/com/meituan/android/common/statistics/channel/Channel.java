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

    public Channel(String name) {
        this.name = name;
    }

    private void write(String eventName, String pageInfoKey, String bid, Map valLab, String cid) {
        JSONObject event = new JSONObject();
        try {
            event.put("category", name);
            event.put("nm", eventName);
            event.put("page", pageInfoKey);
            event.put("val_bid", bid);
            event.put("val_cid", cid);
            event.put("val_lab", valLab == null ? null : new JSONObject(valLab));
        } catch (Exception e) {
            return;
        }
        Statistics.send(event);
    }

    public void writePageView(String pageInfoKey, String cid, Map valLab) {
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
            if (item == null || item.eventJsonObj == null) continue;
            try {
                if (item.environmentMap != null) item.eventJsonObj.put("env", new JSONObject(item.environmentMap));
            } catch (Exception e) {
                continue;
            }
            Statistics.send(item.eventJsonObj);
        }
    }

    /** Keeps the tag's values, by cid, for the events that follow. */
    public void updateTag(String tag, Map<String, Object> values) {
        tags.put(tag, values);
    }
}
