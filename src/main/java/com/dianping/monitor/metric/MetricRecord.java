/*
 * Mutable holder for one metric: name, url, timestamp, tag and value maps, and error text.
 */
package com.dianping.monitor.metric;

import java.util.HashMap;

public final class MetricRecord {
    public String metricName;
    public String metricUrl;
    public long timestamp;
    public HashMap tags;
    public HashMap values;
    public String errorMessage;
}
