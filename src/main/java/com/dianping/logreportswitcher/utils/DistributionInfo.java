package com.dianping.logreportswitcher.utils;

import com.dianping.logreportswitcher.LogReportGlobals;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which distribution of the switch config this install has: its id, version and user.
 */
public final class DistributionInfo {

    public String id = "";
    public Object version = "";
    public Object userId = "";

    /** What RetrofitCall records of a response that it wraps: its status, url and detail. */
    public int status;
    public String url;
    public Object detail;
    /** The kind of info, as RetrofitCall makes it (11: a response's). */
    public int kind;

    /** How many body bytes of the response were read (a read of -1 counts none), and whether its stream closed. */
    public long bytesRead;
    public boolean closed;

    public DistributionInfo() {
    }

    public synchronized void onBytesRead(int count) {
        // Zero and -1 (end of stream) add nothing.
        if (count > 0) {
            bytesRead += count;
        }
    }

    public void onClosed() {
        closed = true;
    }

    public DistributionInfo(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The items of the distribution config the collector last sent, by name. */
    public static final ConcurrentHashMap<String, String> items = new ConcurrentHashMap<>();

    public static DistributionInfo create() {
        return new DistributionInfo();
    }

    public static DistributionInfo getInstance() {
        // The cast throws if the global holds another type. A null passes through.
        return (DistributionInfo) LogReportGlobals.state.distributionInfo;
    }

    /** An item's value, "" when the config does not hold it. */
    public static String getString(String key) {
        String value = items.get(key);
        return value == null ? "" : value;
    }

    public static void clear() {
        items.clear();
    }

    public int countItems(String config) throws JSONException {
        // Counts top-level keys only. Malformed JSON throws JSONException.
        return new JSONObject(config).length();
    }

    public void update(String config) throws JSONException {
        JSONObject json = new JSONObject(config);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns a non-string value into its text, so 0 becomes "0" and false becomes
            // "false", the forms LogReportSwitch compares.
            items.put(key, json.optString(key));
        }
    }

    /** As a staggered grid's intervals: how many, and each interval (its data) by position. */
    public int size;
    public final java.util.ArrayList<Node> nodes = new java.util.ArrayList<>();

    public static final class Node {
        public Object data;
    }

    public Node getNode(int position) {
        // Throws IndexOutOfBoundsException for a position outside nodes.
        return nodes.get(position);
    }
}
