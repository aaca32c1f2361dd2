/*
 * Keeps a page stack for a PageStackTrace and converts it to and from JSON for CIPStorage.
 * pushPage changes the trace's pageStack under the trace's write lock, and both conversions use
 * the trace's shared Gson instance.
 */
package com.meituan.metrics.traffic.trace;

import com.meituan.android.cipstorage.ValueSerializer;
import com.meituan.android.common.kitefly.KiteflyTypeToken;
import com.meituan.android.common.metricx.utils.MetricxLogs;

import java.lang.reflect.Type;
import java.util.LinkedList;

/**
 * Serialize and deserialize page stack by CIPStorage
 */
public final class PageStackSerializer implements ValueSerializer {
    public final PageStackTrace trace;

    public PageStackSerializer(PageStackTrace trace) {
        this.trace = trace;
    }

    public void pushPage(String msg) {
        trace.lock.writeLock().lock();
        try {
            if (trace.pageStack == null) {
                trace.pageStack = new LinkedList<>();
            }

            // Long messages are cut to their first 1024 characters, so a 1500-character message is
            // stored as 1024 characters.
            String str = msg.length() > 1024 ? msg.substring(0, 1024) : msg;
            trace.pageStack.addFirst(str);
            // The newest entry goes at the front, so removeLast drops the oldest one and the stack
            // never holds more than 100 entries.
            if (trace.pageStack.size() > 100) {
                trace.pageStack.removeLast();
            }

        } finally {
            trace.lock.writeLock().unlock();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object deserializeFromString(String value) {
        try {
            Type linkedType = new KiteflyTypeToken().getType();
            return (LinkedList<String>) trace.gson.fromJson(value, linkedType);
        } catch (Throwable e) {
            MetricxLogs.getLogger().logArgs("PageStackTrace", "deserializeFromString error:", trace.name, e);
            return null;
        }
    }

    @Override
    public String serializeAsString(Object obj) {
        // The unchecked cast throws ClassCastException for anything other than a LinkedList.
        LinkedList<String> list = (LinkedList<String>) obj;
        return trace.gson.toJson(list);
    }
}
