/*
 * Contract for building a key from a list and combining tag and value strings.
 */
package com.dianping.monitor.metric;

import java.util.List;

public interface MetricFormatter {
    String buildKey(List list);

    String format(String tags, String values);
}
