package com.meituan.android.common.statistics.cache;

import java.util.List;
import java.util.Map;

/**
 * The analytics event cache: events are written, read by a where clause in report order, removed
 * once reported, pruned by time, and measured.
 */
public interface ICacheHandler {
    void writeEvent(Event event);

    /**
     * At most maxCount events matching the where clause, in report order.
     */
    List<Event> getEvent(String whereClause, String[] whereArgs, int maxCount);

    boolean removeEvent(List<Event> list);

    /**
     * Removes events by the row ids the cache set through Event.setId.
     */
    boolean removeEventById(List<Long> list);

    void deletePostData(long timestamp);

    long getCacheDiskSize();

    /** The number of cached events by their age in days (0 is today). */
    Map<String, Integer> getCountDetail();
}
