/*
 * Orders entries so that a higher priority sorts first.
 */
package com.meituan.android.common.metricx.helpers;

public final class PriorityEntry implements Comparable {
    public int priority;

    public String name;

    @Override
    public final int compareTo(Object o) {
        PriorityEntry entry = (PriorityEntry) o;
        if (entry != null && entry.priority > this.priority) {
            return 1;
        } else if (entry != null && entry.priority >= this.priority) {
            return 0;
        }
        return -1;
    }
}
